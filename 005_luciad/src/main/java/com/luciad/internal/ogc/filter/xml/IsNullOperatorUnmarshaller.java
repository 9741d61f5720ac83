/*
 * Decodes a null-check comparison into TLcdOGCIsNullOperator, reusing the given object or creating
 * a new one, with unmarshalTypePrivate as the base class entry point.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Low level unmarshaller for TLcdOGCIsNullOperator.
 */
class IsNullOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCIsNullOperator> {

  public IsNullOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCIsNullOperator.class, null, null, false);
  }

  /**
   * Reads a single child element, decoded by the unmarshaller its own name selects, and stores it
   * as the property name. If unmarshalBaseType returns false, the object is returned without a
   * property name set here.
   */
  protected TLcdOGCIsNullOperator unmarshalIsNullOperator(TLcdOGCIsNullOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdOGCIsNullOperator object = aObject == null ? new TLcdOGCIsNullOperator() : aObject;

    if (unmarshalBaseType(object, aReader, aContext)) {
      object.setPropertyName(unmarshalElement(aReader.getName(), TLcdOGCPropertyName.class, aReader, aContext));
    }
    return object;
  }

  @Override
  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalIsNullOperator((TLcdOGCIsNullOperator) object, reader, context);
  }
}
