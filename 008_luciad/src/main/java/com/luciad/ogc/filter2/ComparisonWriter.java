/*
 * Writes a BinaryComparison as a filter element with its left and right operands as typed
 * children. A matchCase attribute is written only when the comparison carries an explicit
 * "matchCase" value.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.MarshallingContext;
import com.luciad.format.xml.bind.schema.SchemaModel;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.ogc.filter.transform.OperatorTypeNames;
import com.luciad.internal.ogc.writing.AbstractElementWriter;
import com.luciad.ogc.filter.BinaryComparison;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ComparisonWriter extends AbstractElementWriter<BinaryComparison> {
  public ComparisonWriter(SchemaModel schema) {
    super(schema, BinaryComparison.class, null, null);
  }

  /**
   * The attribute depends on whether a "matchCase" value exists, not on whether it is true. Its
   * text comes from isMatchCase and is printed as an XSD boolean.
   */
  public void writeComparison(BinaryComparison comparison, XMLStreamWriter writer, MarshallingContext schema) throws XMLStreamException {
    boolean matchCase = comparison.isMatchCase();

    if (comparison.getValue("matchCase") != null) {
      writer.writeAttribute("matchCase", XsdValues.printBoolean(matchCase));
    }

    // Each operand is written under the type name that OperatorTypeNames derives from that
    // operand. The left operand is always written first.
    if (startElement(comparison, writer, schema)) {
      writeTypedChild(comparison.getLeft(), OperatorTypeNames.toQName(comparison.getLeft()), writer, schema);
      writeTypedChild(comparison.getRight(), OperatorTypeNames.toQName(comparison.getRight()), writer, schema);
    }
  }

  public void writeContent(Object object, XMLStreamWriter writer, MarshallingContext schema) throws XMLStreamException {
    writeComparison((BinaryComparison)object, writer, schema);
  }

}
