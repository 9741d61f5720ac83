/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataModelBuilderAccessor, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Internal options of TLcdXMLDataModelBuilder. */
public class TLinXMLDataModelBuilderAccessor {
  private static final TLinXMLDataModelBuilderAccessor INSTANCE = new TLinXMLDataModelBuilderAccessor();
  private final Map<TLcdXMLDataModelBuilder, Boolean> fAddToSchemaPool = Collections.synchronizedMap(new WeakHashMap<>());

  public static TLinXMLDataModelBuilderAccessor getAccessor() { return INSTANCE; }

  public void setAddToSchemaPool(TLcdXMLDataModelBuilder aBuilder, boolean aAdd) { fAddToSchemaPool.put(aBuilder, aAdd); }
}
