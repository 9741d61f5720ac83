/*
 * Decodes a between comparison into TLcdOGCIsBetweenOperator by reading three children in fixed
 * order: the tested expression, the lower boundary and the upper boundary. The boundary
 * unmarshallers are looked up once in initialize and kept in fields, so initialize must run before
 * any decoding.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Low level unmarshaller for TLcdOGCIsBetweenOperator.
 */
class IsBetweenOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCIsBetweenOperator> {

  /**
   * Bound to the LowerBoundary and UpperBoundary elements of the between type, and null until
   * initialize runs.
   */
  private ILcdXMLUnmarshaller<ILcdOGCExpression> lowerBoundary;
  private ILcdXMLUnmarshaller<ILcdOGCExpression> upperBoundary;

  public IsBetweenOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCIsBetweenOperator.class, null, null, false);
  }

  protected TLcdOGCIsBetweenOperator unmarshalIsBetweenOperator(TLcdOGCIsBetweenOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdOGCIsBetweenOperator object = aObject == null ? new TLcdOGCIsBetweenOperator() : aObject;
    if (unmarshalBaseType(object, aReader, aContext)) {
      // The first child is resolved by its own element name, so any expression element fits; the
      // two boundaries must follow it in that order.
      object.setExpression(unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext));
      object.setLowerBoundary(unmarshalElement(lowerBoundary, aReader, aContext));
      object.setUpperBoundary(unmarshalElement(upperBoundary, aReader, aContext));
    }
    return object;
  }

  @Override
  public void initialize() {
    // Both lookups ask for ILcdOGCExpression results, matching what the boundary setters take.
    lowerBoundary = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.PropertyIsBetweenType_LowerBoundary, ILcdOGCExpression.class);
    upperBoundary = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.PropertyIsBetweenType_UpperBoundary, ILcdOGCExpression.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalIsBetweenOperator((TLcdOGCIsBetweenOperator) object, reader, context);
  }
}
