/*
 * Unmarshals an element into a BinaryOperator with up to two Expression operands. The reader base
 * class calls readObject, which casts the target and delegates to readBinaryOperands. That method
 * reuses or creates the operator and sets its operator type from the element's qualified name. It
 * then enters the element and reads the left and right operands in document order.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.BinaryOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class BinaryOperandsReader extends AbstractTypeReader<BinaryOperator> {

  public BinaryOperandsReader(SchemaContext schemaContext) {
    super(schemaContext, BinaryOperator.class, null, null, false);
  }

  protected BinaryOperator readBinaryOperands(BinaryOperator spatial,
                                              XMLStreamReader xMLStreamReader,
                                              UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in operator is filled in place; a new one is made only when the argument is null.
    BinaryOperator result = spatial == null ? new BinaryOperator() : spatial;

    // The operator type is taken from the element's own name while the reader is still on its
    // start tag, which is before enterElement runs.
    OperatorTypeNames.comparisonCodec.assignType(result, xMLStreamReader.getName());

    if (enterElement(result, xMLStreamReader, bindingContext)) {

      // Each operand is optional: if the next child is not an expression element, that side stays
      // unset. The first expression found always becomes the left operand.
      if (isAtElement(xMLStreamReader, FilterQNames.EXPRESSION)) {
        Object element = readElement(xMLStreamReader.getName(), Expression.class, xMLStreamReader, bindingContext);
        result.setLeft((Expression)element);
      }

      // This check runs after the left operand has been read, so a second expression becomes the
      // right operand. An element with a single expression leaves the right side unset.
      if (isAtElement(xMLStreamReader, FilterQNames.EXPRESSION)) {
        Object element = readElement(xMLStreamReader.getName(), Expression.class, xMLStreamReader, bindingContext);
        result.setRight((Expression)element);
      }

    }

    return result;
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readBinaryOperands((BinaryOperator)object, xMLStreamReader, bindingContext);
  }

}
