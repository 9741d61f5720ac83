package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;

/**
 * Creates the element adapter that writes objects of one Java class as one schema type.
 */
public interface ILinXMLTypedElementAdapterFactory {

  ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aTypedElementAdapterProvider,
                                             ILcdXMLElementNameProvider aElementNameProvider,
                                             ILcdXMLSchemaProvider aSchemaProvider,
                                             TLcdXMLName aTypeName,
                                             TLcdXMLName[] aElementNames);

  Class getJavaClass();

  /**
   * The schema type written; null for an anonymous type.
   */
  TLcdXMLName getXMLType();

  /**
   * The element path of an anonymous type; null for a named type.
   */
  TLcdXMLName[] getXMLElementNames();
}
