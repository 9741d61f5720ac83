/*
 * Decodes an SLD Expression whose content mixes text and nested elements. After the base type, it
 * walks events up to the closing element and collects CDATA verbatim, non-blank character runs
 * trimmed, and each nested element decoded by the unmarshaller the decoder finds for its name. It
 * then appends the collected items to the Expression in document order and drops a trailing blank
 * string.
 */
package com.luciad.ogc.sld.binding;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.Expression;

class MixedContentReader2 extends ALinXMLTypeUnmarshaller<Expression> {

  public MixedContentReader2(TLcdXMLSchemaBasedDecoder aBindingSchema) {
    super(aBindingSchema, Expression.class, null, null, false);
  }

  protected Expression readContent(Expression aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // When no object is passed, the Expression is built on a new empty Vector so content can be
    // appended to it.
    Expression object = aObject == null ? new Expression(new Vector()) : aObject;

    if (unmarshalBaseType(object, aReader, aContext)) {

      // Items are buffered and added only after the loop, so an exception during decoding leaves
      // the Expression without any of this element's content.
      List noResultExpressions = new ArrayList();

      // Collect nested elements, non-blank text and CDATA sections in document order
      while (aReader.getEventType() != XMLStreamConstants.END_ELEMENT) {
        switch (aReader.getEventType()) {
        case XMLStreamConstants.CDATA:
          // CDATA is not trimmed, so whitespace inside a CDATA section is kept.
          noResultExpressions.add(aReader.getText());
          break;
        case XMLStreamConstants.CHARACTERS:
          // For example, the run "  abc \n" becomes "abc", and a run of only spaces and newlines
          // is dropped.
          String literalString = aReader.getText().trim();
          if (literalString.length() > 0) {
            noResultExpressions.add(literalString);
          }
          break;
        case XMLStreamConstants.START_ELEMENT:
          // The lookup asks for Object, so any element the decoder can bind may appear inside the
          // expression.
          noResultExpressions.add(getDecoder().findUnmarshaller(aReader.getName(), Object.class).unmarshal(aReader, aContext));
          break;
        }
        // Events other than the three handled above, such as comments, are skipped by this
        // advance.
        aReader.next();
      }

      for (Object noResultExpression : noResultExpressions) {
        object.addContent(noResultExpression);
      }

      // Remove the whitespace in front of the end element
      if (object.getContentCount() > 0) {
        Object last = object.getContent(object.getContentCount() - 1);
        if (last instanceof String) {
          if (((String) last).trim().length() == 0) {
            object.removeContent(object.getContentCount() - 1);
          }
        }
      }
    }
    return object;
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readContent((Expression) aObject, aReader, aContext);
  }

}
