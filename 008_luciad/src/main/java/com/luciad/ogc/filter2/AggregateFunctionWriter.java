/*
 * Serializes a SpatialCapabilities value to XML through StAX. When writeStart returns true, it
 * opens an operands element with one child per expression, or a single default expression when
 * there are none. It then opens an operators element with one child per parameter. Both child
 * writers are created in initialize from the operand and operator schema types, so initialize has
 * to run before write.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.XmlValueWriter;
import com.luciad.format.xml.bind.XmlWriteContext;
import com.luciad.format.xml.bind.schema.SchemaEncodingContext;
import com.luciad.internal.ogc.filter.binding.FilterXmlNames;
import com.luciad.internal.ogc.writer.AbstractObjectWriter;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class AggregateFunctionWriter extends AbstractObjectWriter<SpatialCapabilities> {
  /**
   * Writes each operand expression. It stays null until initialize assigns it.
   */
  private XmlValueWriter<? super QName2> expressionWriter;
  private XmlValueWriter<? super SpatialOperator> parameterWriter;

  public AggregateFunctionWriter(SchemaEncodingContext aSchema) {
    super(aSchema, SpatialCapabilities.class, null, null);
  }

  public void write(SpatialCapabilities aValue, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    if (writeStart(aValue, aWriter, aContext)) {
      writeStartElement(aValue, FilterXmlNames.OPERANDS, aWriter);
      // The operands element is never left empty: with zero expressions, the single
      // DEFAULT_EXPRESSION is written instead.
      if (aValue.getExpressionCount() > 0) {
        for (int i = 0; i < aValue.getExpressionCount(); i++) {
          expressionWriter.write(aValue.getExpression(i), aWriter, aContext);
        }
      } else {
        expressionWriter.write(SpatialCapabilities.DEFAULT_EXPRESSION, aWriter, aContext);
      }
      // Closes the operands element opened above, since a StAX writer ends the innermost open
      // element.
      aWriter.writeEndElement();

      // Unlike operands, the operators element is left out entirely when the parameter count is
      // zero, so parameterWriter is only used when there is something to write.
      if (aValue.getParameterCount() > 0) {
        writeStartElement(aValue, FilterXmlNames.OPERATORS, aWriter);
        for (int i = 0; i < aValue.getParameterCount(); i++) {
          parameterWriter.write(aValue.getParameter(i), aWriter, aContext);
        }
        aWriter.writeEndElement();
      }
    }
  }

  public void initialize() {
    expressionWriter = createChildWriter(
        FilterXmlNames.OPERAND,
        resolveType(FilterXmlNames.OPERAND_TYPE),
        QName2.class);

    parameterWriter = createChildWriter(
        FilterXmlNames.OPERATOR,
        resolveType(FilterXmlNames.OPERATOR_TYPE),
        SpatialOperator.class);
  }

  /**
   * Untyped entry point for the framework; a value that is not a SpatialCapabilities fails here
   * with a ClassCastException.
   */
  public void writeObject(Object aObject, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    write((SpatialCapabilities) aObject, aWriter, aContext);
  }
}
