/*
 * Marshals an Expression as mixed content, writing nothing for its parts when marshalBaseType
 * returns false. Unlike MixedContentEncoder, each parameter's element name is looked up from the
 * encoder for that specific parameter.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.sld.style.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Encodes an {@link Expression} with mixed content.
 */
class MixedContentXmlWriter extends AbstractMarshaller<Expression> {

  public MixedContentXmlWriter(TLcdXMLSchemaBasedEncoder aMarshallerContext) {
    super(aMarshallerContext, Expression.class);
  }

  public void writeContent(Expression aExpression,
                           XMLStreamWriter aStreamWriter,
                           ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aExpression, aStreamWriter, aContext)) {
      // The part count is read on each pass; for parts text, parameter, text the writer emits
      // characters, an element, then characters.
      for (int i = 0; i < aExpression.getPartCount(); i++) {
        if (aExpression.isParameter(i)) {
          ILcdOGCExpression parameter = aExpression.getParameter(i);
          // The name comes from the encoder per parameter, so different expression kinds can get
          // different element names.
          marshalElement(parameter,
                     getEncoder().getElementName(parameter),
                     aStreamWriter, aContext);
        } else {
          // The stream writer escapes markup characters in the text, so it cannot inject elements.
          aStreamWriter.writeCharacters(aExpression.getText(i));
        }
      }
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aStreamWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeContent((Expression) aObject, aStreamWriter, aContext);
  }
}
