/*
 * Decodes the generic two-expression ogc BinaryOperatorType into a TLcdOGCBinaryOperator. It
 * follows the same steps as the comparison unmarshaller, minus the matchCase attribute: the name
 * is mapped on the start tag, then up to two ogc:expression children become the first and second
 * operand.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XMLPull binding class for <code>TLcdOGCBinaryOperator</code>.
 * <pre>
 * &lt;xsd:complexType name="BinaryOperatorType"&gt;
 *   &lt;xsd:choice minOccurs="2" maxOccurs="2"&gt;
 *     &lt;xsd:element ref="ogc:expression"/&gt;
 *   &lt;/xsd:choice&gt;
 * &lt;/xsd:complexType&gt;
 * </pre>
 */
class BinaryOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCBinaryOperator> {

  public BinaryOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCBinaryOperator.class, null, null, false);
  }

  protected TLcdOGCBinaryOperator unmarshalBinaryOperator(TLcdOGCBinaryOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A non-null argument is filled in place; otherwise a new operator is returned.
    TLcdOGCBinaryOperator object = aObject == null ? new TLcdOGCBinaryOperator() : aObject;

    // The current element name selects the operator kind through the mapping, so it must be read
    // before unmarshalBaseType moves the reader to the children.
    TLinOGCFilterTypeMapping.BINARY_OPERATOR_MAPPING.setQName(object, aReader.getName());
    if (unmarshalBaseType(object, aReader, aContext)) {
      // Only a child that can substitute for ogc:expression is read; any other child leaves both
      // operands unset.
      if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.expression)) {
        object.setFirstExpression(unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext));
      }
      // Checked again on the child following the first operand, so a single expression child
      // leaves the second operand unset.
      if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.expression)) {
        object.setSecondExpression(unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext));
      }
    }

    return object;
  }

  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Hook called by the base class; a null object passes the cast and yields a new instance.
    return unmarshalBinaryOperator((TLcdOGCBinaryOperator) object, reader, context);
  }

}
