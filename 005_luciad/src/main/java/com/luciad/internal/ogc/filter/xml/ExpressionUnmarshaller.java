/*
 * Decodes an abstract filter expression element from a StAX reader. unmarshalTypePrivate is the
 * hook the base unmarshaller calls; it casts the incoming object and hands it to
 * unmarshalExpression, which passes the actual element on to whatever unmarshaller is registered
 * for that element's name.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Low level unmarshaller for ILcdOGCExpression.
 */
class ExpressionUnmarshaller extends ALinXMLTypeUnmarshaller<ILcdOGCExpression> {

  /**
   * The unmarshaller for the Expression type
   *
   * @param aUnmarshallerContext the unmarshaller context.
   */
  public ExpressionUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, ILcdOGCExpression.class, null, null, false);
  }

  /**
   * Yields null unless the base type step succeeds and the current element can substitute for the
   * expression element. Otherwise the element's own name picks the concrete expression
   * unmarshaller, and the returned expression comes from that delegate, not from aObject.
   */
  protected ILcdOGCExpression unmarshalExpression(ILcdOGCExpression aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (unmarshalBaseType(aObject, aReader, aContext) && isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.expression)) {
      return unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext);
    }
    return null;
  }

  @Override
  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalExpression((ILcdOGCExpression) object, reader, context);
  }
}
