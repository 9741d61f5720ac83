/*
 * Writes a SpatialOperator as an element with a name attribute. Only when the operator has
 * expressions does it add an operands wrapper, holding one operand child per expression. Each
 * operand is written by the child writer that initialize creates from the operand schema type.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.XmlValueWriter;
import com.luciad.format.xml.bind.XmlWriteContext;
import com.luciad.format.xml.bind.schema.SchemaEncodingContext;
import com.luciad.internal.ogc.filter.binding.FilterXmlNames;
import com.luciad.internal.ogc.writer.AbstractObjectWriter;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a spatial operator: its name attribute and, if there are any, its operands.
 */
class NamedFunctionWriter extends AbstractObjectWriter<SpatialOperator> {
  /**
   * Null until initialize runs; write only dereferences it when the expression count is above
   * zero.
   */
  private XmlValueWriter<? super QName2> expressionWriter;

  public NamedFunctionWriter(SchemaEncodingContext aSchema) {
    super(aSchema, SpatialOperator.class, null, null);
  }

  public void write(SpatialOperator aValue, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    addAttribute(aWriter, FilterXmlNames.NAME, aValue.getName());
    if (writeStart(aValue, aWriter, aContext)) {
      // Unlike AggregateFunctionWriter, no default operand is substituted here: an operator
      // without expressions gets no operands element at all.
      if (aValue.getExpressionCount() > 0) {
        writeStartElement(aValue, FilterXmlNames.OPERANDS, aWriter);
        for (int i = 0; i < aValue.getExpressionCount(); i++) {
          expressionWriter.write(aValue.getExpression(i), aWriter, aContext);
        }
        // Closes the operands wrapper before the operator element itself is finished.
        aWriter.writeEndElement();
      }
    }
  }

  public void initialize() {
    expressionWriter = createChildWriter(
        FilterXmlNames.OPERAND,
        resolveType(FilterXmlNames.OPERAND_TYPE),
        QName2.class);
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    write((SpatialOperator) aObject, aWriter, aContext);
  }
}
