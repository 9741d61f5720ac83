/*
 * Writes a FunctionExpression as an element that carries a name attribute and one expression child
 * per argument, in argument order.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.XmlWriteContext;
import com.luciad.format.xml.bind.schema.SchemaEncodingContext;
import com.luciad.internal.ogc.filter.binding.FilterXmlNames;
import com.luciad.internal.ogc.writer.AbstractObjectWriter;
import com.luciad.ogc.filter.FunctionExpression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class FunctionWriter2 extends AbstractObjectWriter<FunctionExpression> {
  public FunctionWriter2(SchemaEncodingContext aSchema) {
    super(aSchema, FunctionExpression.class, null, null);
  }

  public void write(FunctionExpression aValue, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    // Called before writeStart; the attribute belongs to the element that writeStart then opens.
    addAttribute(aWriter, FilterXmlNames.NAME, aValue.getName());
    if (writeStart(aValue, aWriter, aContext)) {
      // With zero arguments the function element holds only its name attribute.
      for (int i = 0; i < aValue.getArgumentCount(); i++) {
        writeElement(aValue.getArgument(i), FilterXmlNames.EXPRESSION, aWriter, aContext);
      }
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    write((FunctionExpression) aObject, aWriter, aContext);
  }
}
