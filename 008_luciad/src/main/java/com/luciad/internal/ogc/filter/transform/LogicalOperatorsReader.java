/*
 * Unmarshals a BinaryLogic operator. Its operator type comes from the element name and its
 * operands are any number of nested condition elements. readObject is the base-class entry point
 * that delegates to readLogicalOperators. Operands are appended in document order until a child is
 * found that is not a comparison, spatial or logic element.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.BinaryLogic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class LogicalOperatorsReader extends AbstractTypeReader<BinaryLogic> {

  public LogicalOperatorsReader(SchemaContext schemaContext) {
    super(schemaContext, BinaryLogic.class, null, null, false);
  }

  protected BinaryLogic readLogicalOperators(BinaryLogic binaryLogic,
                                             XMLStreamReader xMLStreamReader,
                                             UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in operator gets its operands appended; only a null argument creates a new one.
    BinaryLogic result = binaryLogic == null ? new BinaryLogic() : binaryLogic;

    // The type is assigned through expressionCodec from the start tag's name, before enterElement
    // runs.
    OperatorTypeNames.expressionCodec.assignType(result, xMLStreamReader.getName());

    if (enterElement(result, xMLStreamReader, bindingContext)) {

      // Read operands as long as the current element is one of the condition elements
      while (
          isAtElement(xMLStreamReader, FilterQNames.COMPARISON_OPS)
              || isAtElement(xMLStreamReader, FilterQNames.SPATIAL_OPS)
              || isAtElement(xMLStreamReader, FilterQNames.LOGIC_OPS)
          ) {

        // Each operand is read as a Condition under its own element name, so nested logic elements
        // are read the same way as comparison and spatial ones.
        Object element = readElement(xMLStreamReader.getName(), Condition.class, xMLStreamReader, bindingContext);
        // If no child matches, nothing is added, and a new operator keeps an empty operand list.
        result.addOperand((Condition)element);
      }

    }

    return result;
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readLogicalOperators((BinaryLogic)object, xMLStreamReader, bindingContext);
  }

}
