/*
 * Writes a BinaryLogic as a filter element with one child per operand, in operand order. Each
 * child's element name comes from its operand. There is no special case for a single operand, so
 * one operand is written as a child like any other.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.MarshallingContext;
import com.luciad.format.xml.bind.schema.SchemaModel;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;
import com.luciad.internal.ogc.writing.AbstractElementWriter;
import com.luciad.ogc.legacyfilter.Condition;
import com.luciad.ogc.filter.BinaryLogic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class LogicalWriter extends AbstractElementWriter<BinaryLogic> {
  public LogicalWriter(SchemaModel schema) {
    super(schema, BinaryLogic.class, null, null);
  }

  /**
   * Operands are written only when startElement returns true. Zero operands give an element with
   * no children.
   */
  public void writeOperands(BinaryLogic logic, XMLStreamWriter writer, MarshallingContext schema) throws XMLStreamException {
    if (startElement(logic, writer, schema)) {
      int size = logic.getOperandCount();
      for (int i=0; i < size; i++) {
        Condition operand = logic.getOperand(i);
        // The child name is derived from each operand through OperatorTypeNames, so mixed
        // condition types are written under different names.
        writeChild(operand, OperatorTypeNames.toQName(operand), writer, schema);
      }

    }
  }

  /**
   * Entry point used by the base writer; the object must be a BinaryLogic.
   */
  public void writeContent(Object object, XMLStreamWriter writer, MarshallingContext schema) throws XMLStreamException {
    writeOperands((BinaryLogic)object, writer, schema);

  }


}
