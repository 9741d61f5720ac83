/* Stand-in for the core SDK class com.luciad.internal.format.xml.schema.TLinXMLUtil, written from its callers in this project. */
package com.luciad.internal.format.xml.schema;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TLinXMLUtil {
  private TLinXMLUtil() {
  }

  /** The identifiers of aTypes. */
  public static Set<TLcdXMLSchemaTypeIdentifier> getSchemaTypeIds(Set<TLcdXMLSchemaType> aTypes) {
    Set<TLcdXMLSchemaTypeIdentifier> ids = new LinkedHashSet<>();
    for (TLcdXMLSchemaType type : aTypes) {
      ids.add(type.getIdentifier());
    }
    return ids;
  }
}
