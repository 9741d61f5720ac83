/*
 * Writes an arithmetic binary operator to XML through the schema based encoder. marshalTypePrivate
 * casts the object and calls marshalBinaryOperator, which writes the base type and then both
 * operands.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class BinaryOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCBinaryOperator> {

  public BinaryOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCBinaryOperator.class, null, null);
  }

  public void marshalBinaryOperator(TLcdOGCBinaryOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext)
      throws XMLStreamException {
    // Nothing more is written for this object if marshalBaseType returns false.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      // The first expression is written before the second; both are passed the generic expression
      // element name.
      marshalElementWithBetterNameOrNot(aObject.getFirstExpression(), TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext);
      marshalElementWithBetterNameOrNot(aObject.getSecondExpression(), TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext);
    }
  }

  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Any object of another type fails here with ClassCastException.
    marshalBinaryOperator((TLcdOGCBinaryOperator) aObject, aWriter, aContext);
  }
}
