/*
 * Encodes an Expression as mixed XML content, interleaving literal text with encoded child
 * elements in part order. writeMixedContent walks the parts by index from zero up to the part
 * count; a text part is written as text, and any other part is taken as a filter expression and
 * encoded as a child element. The static factory field supplies the encoder library with
 * instances.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncodedElement;
import com.luciad.format.xml.EncoderConfiguration;
import com.luciad.format.xml.EncodingSession;
import com.luciad.format.xml.XmlEncodeException;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlOutputWriter;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.codec.EncoderLibrary;
import com.luciad.format.xml.codec.SimpleElementEncoder;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.EncoderFactory;
import com.luciad.ogc.expression.FilterExpression;
import com.luciad.ogc.sld.style.Expression;

/**
 * Encodes an {@link Expression} with mixed content.
 */
@Deprecated
class MixedContentEncoder
    extends SimpleElementEncoder {

  public static EncoderFactory factory = new MixedContentEncoderFactory();

  public MixedContentEncoder(EncoderLibrary aEncoderLibrary, EncoderConfiguration aConfiguration,
                             TypeMapping aTypeMapping, XmlName aTypeName) {
    super(aEncoderLibrary, aConfiguration, aTypeMapping, aTypeName);
  }

  public void writeMixedContent(EncodingSession aSession,
                                EncodedElement aElement,
                                XmlOutputWriter aOutput, XmlProcessingContext aContext) throws XmlEncodeException {
    Expression expression = (Expression) aElement.getObject();
    // With zero parts the loop never runs and the element gets no content.
    int size = expression.getPartCount();

    for (int i = 0; i < size; i++) {
      // Order is kept: for parts text a, parameter p, text b, the output is a, then an expression
      // element for p, then b.
      if (expression.isText(i)) {
        String s = expression.getText(i);
        aOutput.writeText(s, s);
      } else {
        FilterExpression parameter = expression.getParameter(i);
        // Every parameter is encoded under the same expression element name, whatever kind of
        // filter expression it is.
        encodeChild(aSession, aElement, SldQNames.expressionElement, parameter, aOutput, aContext);
      }
    }
  }
}
