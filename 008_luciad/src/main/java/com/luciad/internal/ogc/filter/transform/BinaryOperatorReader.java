/*
 * Unmarshals an element into a BinaryComparison. It reads the optional matchCase attribute and
 * sets the comparison type from the element name. It then fills up to two Expression operands in
 * document order. readObject is the base-class entry point and only casts the target and delegates
 * to readBinaryOperator.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.BinaryComparison;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class BinaryOperatorReader extends AbstractTypeReader<BinaryComparison> {

  public BinaryOperatorReader(SchemaContext schemaContext) {
    super(schemaContext, BinaryComparison.class, null, null, false);
  }

  protected BinaryComparison readBinaryOperator(BinaryComparison binaryComparison,
                                                XMLStreamReader xMLStreamReader,
                                                UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in comparison is filled in place; a new one is created only when the argument is
    // null.
    BinaryComparison result = binaryComparison == null ? new BinaryComparison() : binaryComparison;

    // The attribute is optional: when it is absent, setMatchCase is not called, so the comparison
    // keeps the value it already had (the default for a new object, or the existing value for a
    // passed-in one).
    String attributeValue = readAttribute(xMLStreamReader, FilterQNames.MATCH_CASE);
    if (attributeValue != null) {
      // The attribute text is parsed with the XSD boolean rules in XsdValues instead of a plain
      // Java string comparison.
      result.setMatchCase(XsdValues.parseBoolean(attributeValue));
    }

    // The type is assigned through filterCodec, not the comparisonCodec that BinaryOperandsReader
    // uses, and it is read from the start tag before the element is entered.
    OperatorTypeNames.filterCodec.assignType(result, xMLStreamReader.getName());

    if (enterElement(result, xMLStreamReader, bindingContext)) {

      // If no expression child follows, the left operand stays unset.
      if (isAtElement(xMLStreamReader, FilterQNames.EXPRESSION)) {
        Object element = readElement(xMLStreamReader.getName(), Expression.class, xMLStreamReader, bindingContext);
        result.setLeft((Expression)element);
      }

      // A second expression, if present, becomes the right operand; with only one expression the
      // right side is left unset.
      if (isAtElement(xMLStreamReader, FilterQNames.EXPRESSION)) {
        Object element = readElement(xMLStreamReader.getName(), Expression.class, xMLStreamReader, bindingContext);
        result.setRight((Expression)element);
      }

    }

    return result;
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readBinaryOperator((BinaryComparison)object, xMLStreamReader, bindingContext);
  }

}
