package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.ogc.filter.model.ILcdOGCExpression; // sld10
import com.luciad.ogc.sld.style.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Encodes an {@link Expression} with mixed content.
 */
class MixedContentXmlWriter extends AbstractMarshaller<Expression> { // sld10

  public MixedContentXmlWriter(TLcdXMLSchemaBasedEncoder aMarshallerContext) { // sld10
    super(aMarshallerContext, Expression.class); // sld10
  }

  public void writeContent(Expression aExpression,
                           XMLStreamWriter aStreamWriter,
                           ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    // Parts are written in index order, so text and parameter children interleave as in the
    // expression. Each parameter child takes its element name from ExpressionElementNames, and
    // every other part is written as character data.
    if (marshalBaseType(aExpression, aStreamWriter, aContext)) { // sld10
      for (int i = 0; i < aExpression.getPartCount(); i++) {
        if (aExpression.isParameter(i)) {
          ILcdOGCExpression parameter = aExpression.getParameter(i); // sld10
          marshalElement(parameter, // sld10
                     getEncoder().getElementName(parameter), // sld10
                     aStreamWriter, aContext);
        } else {
          aStreamWriter.writeCharacters(aExpression.getText(i));
        }
      }
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aStreamWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    writeContent((Expression) aObject, aStreamWriter, aContext);
  }
}
