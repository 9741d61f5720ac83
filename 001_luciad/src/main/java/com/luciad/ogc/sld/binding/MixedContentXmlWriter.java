package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerContext;
import com.luciad.internal.ogc.filter.xml.ExpressionElementNames;
import com.luciad.internal.ogc.writer.AbstractXmlWriter;
import com.luciad.ogc.expression.FilterExpression;
import com.luciad.ogc.sld.style.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Encodes an {@link Expression} with mixed content.
 */
class MixedContentXmlWriter extends AbstractXmlWriter<Expression> {

  public MixedContentXmlWriter(MarshallerContext aMarshallerContext) {
    super(aMarshallerContext, Expression.class, null, null);
  }

  public void writeContent(Expression aExpression,
                           XMLStreamWriter aStreamWriter,
                           BindingContext aContext) throws XMLStreamException {
    // Parts are written in index order, so text and parameter children interleave as in the
    // expression. Each parameter child takes its element name from ExpressionElementNames, and
    // every other part is written as character data.
    if (beginElement(aExpression, aStreamWriter, aContext)) {
      for (int i = 0; i < aExpression.getPartCount(); i++) {
        if (aExpression.isParameter(i)) {
          FilterExpression parameter = aExpression.getParameter(i);
          writeChild(parameter,
                     ExpressionElementNames.getElementName(parameter),
                     aStreamWriter, aContext);
        } else {
          aStreamWriter.writeCharacters(aExpression.getText(i));
        }
      }
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aStreamWriter, BindingContext aContext) throws XMLStreamException {
    writeContent((Expression) aObject, aStreamWriter, aContext);
  }
}
