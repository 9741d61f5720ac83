/*
 * Pairs a Java class with an XML schema type, and makes the element adapter for that type from the
 * given adapter, element-name and schema providers plus an element name.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;

/**
 * Defines how a java class is bound to an XML type.
 */
@Deprecated
interface XmlTypeBinding {

  Class getJavaClass();

  TLcdXMLName getXMLType();

  ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aTypedAdapterProvider,
                                             ILcdXMLElementNameProvider aElementNameProvider,
                                             ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aName);
}
