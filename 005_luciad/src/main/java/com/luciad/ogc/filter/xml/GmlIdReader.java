/*
 * Extracts the gml id attribute of a GML object id element and stores it through the container
 * reader's setValue as the element's parsed value. Reading fails as soon as the element starts if
 * that attribute has no value.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.internal.ogc.util.xml.TLinObjectContainerReader;
import com.luciad.util.ILcdAssocSet;

/**
 * Reads the value of the gml id attribute.
 */
@Deprecated
class GmlIdReader extends TLinObjectContainerReader {

  /**
   * Like the other readers, the created reader is named after this factory's own type, the GML
   * object id type, and no element names are listed.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
      return new GmlIdReader(aTypedElementReaderProvider,
                             aXMLObjectFactoryProvider,
                             aXMLSchemaProvider,
                             getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.GML_OBJECT_ID_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public GmlIdReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aName) {
    super(aTypedElementReaderProvider, aXMLObjectFactoryProvider, aXMLSchemaProvider, aName);
  }

  /**
   * Only a null attribute value throws; an empty string is stored as it is. The exception ends
   * reading of this element, with a message that names the missing attribute.
   */
  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributeList, ILcdXMLDocumentContext aContext) {
    String value;

    value = (String) aAttributeList.getValue(FilterXmlNames.GML_ID_ATTRIBUTE);
    if (value != null) {
      setValue(value, aContext);
    } else {
      throw new IllegalArgumentException("Missing attribute : " + FilterXmlNames.GML_ID_ATTRIBUTE);
    }
  }

}
