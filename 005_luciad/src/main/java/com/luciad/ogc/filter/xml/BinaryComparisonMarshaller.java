/*
 * Writes a binary comparison operator with the schema-based encoder. It writes an optional
 * matchCase attribute first, then the two operand expressions as child elements in order.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterTypeMapping;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Marshalls {@link TLcdOGCBinaryComparisonOperator}s.
 * <b>Not meant to be extended or instantiated by 3rd parties.</b>
 */
class BinaryComparisonMarshaller extends ALinOGCTypeMarshaller<TLcdOGCBinaryComparisonOperator> {

  public BinaryComparisonMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCBinaryComparisonOperator.class, null, null);
  }

  public void writeBinaryComparison(TLcdOGCBinaryComparisonOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The printed value comes from isMatchCase. The attribute is written only when a matchCase
    // value is explicitly present on the operator, so an unset flag writes no attribute at all.
    boolean matchCase = aObject.isMatchCase();
    if (aObject.getValue("matchCase") != null) {
      aWriter.writeAttribute(
              "matchCase",
              TLcdXMLBuiltInDatatypeConverter.printBoolean(matchCase));
    }
    // The attribute is written before marshalBaseType and the child elements, because a StAX
    // writer accepts attributes only directly after a start tag.
    if (marshalBaseType(aObject, aWriter, aContext)) {

      // The element name of each operand is looked up from the expression object through the type
      // mapping. The first operand is always written before the second.
      marshalElementWithBetterNameOrNot(
              aObject.getFirstExpression(),
              TLinOGCFilterTypeMapping.getQName(aObject.getFirstExpression()), aWriter, aContext);
      marshalElementWithBetterNameOrNot(
              aObject.getSecondExpression(),
              TLinOGCFilterTypeMapping.getQName(aObject.getSecondExpression()), aWriter, aContext);
    }
  }

  /**
   * Any object that is not a TLcdOGCBinaryComparisonOperator fails the cast with a
   * ClassCastException.
   */
  public void marshalTypePrivate(Object o, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeBinaryComparison((TLcdOGCBinaryComparisonOperator) o, aWriter, aContext);
  }

}
