/*
 * Decodes a logical negation into TLcdOGCNotOperator, with unmarshalTypePrivate casting the
 * incoming object and routing it to unmarshalNotOperator.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Low level unmarshaller for TLcdOGCNotOperator.
 */
class NotOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCNotOperator> {

  public NotOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCNotOperator.class, null, null, false);
  }

  /**
   * The single child is decoded by whichever condition unmarshaller its element name selects and
   * set as the negated condition; a null aObject gets a new operator.
   */
  protected TLcdOGCNotOperator unmarshalNotOperator(TLcdOGCNotOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdOGCNotOperator object = aObject == null ? new TLcdOGCNotOperator() : aObject;

    if (unmarshalBaseType(object, aReader, aContext)) {
      object.setCondition(unmarshalElement(aReader.getName(), ILcdOGCCondition.class, aReader, aContext));
    }
    return object;
  }

  @Override
  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalNotOperator((TLcdOGCNotOperator) object, reader, context);
  }
}
