/*
 * Writes a between operator as XML. After the inherited base-type step succeeds, it writes the
 * tested expression, then a LowerBoundary element and an UpperBoundary element, each wrapping its
 * boundary expression. The untyped entry point casts and delegates.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class IsBetweenOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCIsBetweenOperator> {
  public IsBetweenOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCIsBetweenOperator.class, null, null);
  }

  public void marshalIsBetween(TLcdOGCIsBetweenOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Nothing below is written when the base-type step returns false.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      // <ogc:expression>...</ogc:expression>
      marshalElementWithBetterName(aObject.getExpression(), TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext);
      // <ogc:LowerBoundary>...</ogc:LowerBoundary>
      writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.LowerBoundary, aWriter);
      // The boundary value is marshalled inside the LowerBoundary element opened just above, with
      // the expression name passed in.
      marshalElementWithBetterName(aObject.getLowerBoundary(), TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext);
      // Closes LowerBoundary; without it, UpperBoundary would end up nested inside the lower
      // boundary.
      aWriter.writeEndElement();
      // <ogc:UpperBoundary>...</ogc:UpperBoundary>
      writeStartElement(aObject, TLinOGCFilterConstants.OGC.Name.UpperBoundary, aWriter);
      marshalElementWithBetterName(aObject.getUpperBoundary(), TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext);
      aWriter.writeEndElement();
    }
  }

  
  /**
   * Casts to the between operator; any other object fails with ClassCastException.
   */
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalIsBetween((TLcdOGCIsBetweenOperator) o, writer, context);
  }

}
