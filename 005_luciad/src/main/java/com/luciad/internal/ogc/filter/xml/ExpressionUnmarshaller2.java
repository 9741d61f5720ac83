/*
 * Decodes a standalone expression wrapper by returning the single expression nested inside it, not
 * a wrapper object. Both failure paths return null: when unmarshalBaseType returns false, and when
 * the first child cannot substitute for ogc:expression.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XMLPull binding class for stand alone <code>TLcdOGCExpression</code>s.
 * <pre>
 * &lt;xsd:element name="expr" type="ogc:ExpressionType" abstract="true"/&gt;
 * &lt;xsd:complexType name="ExpressionType" abstract="true"/&gt;
 * </pre>
 */
class ExpressionUnmarshaller2 extends ALinXMLTypeUnmarshaller<ILcdOGCExpression> {

  public ExpressionUnmarshaller2(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, ILcdOGCExpression.class, null, null, false);
  }

  protected ILcdOGCExpression unmarshalExpression(ILcdOGCExpression aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The supplied object is passed only to unmarshalBaseType and is never the return value.
    if (!unmarshalBaseType(aObject, aReader, aContext)) {
      return null;
    }

    // Only the first child is examined; any further children are not read here.
    if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.expression)) {
      return unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext);
    }
    return null;
  }

  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalExpression((ILcdOGCExpression) object, reader, context);
  }

}
