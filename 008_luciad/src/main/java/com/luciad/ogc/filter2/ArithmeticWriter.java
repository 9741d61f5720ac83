/*
 * Writes a ScalarCapabilities object as XML through StAX. The output has an empty
 * simple-arithmetic marker, a comparison-operators list built from the object's strings, and an
 * arithmetic-operators block. That block holds function-name elements and, nested inside it, a
 * functions list giving each operator's argument count. write does the work once startMarshal
 * agrees, and marshalObject casts an untyped object and delegates to write.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.MarshalContext;
import com.luciad.format.xml.bind.schema.BindingSchema;
import com.luciad.internal.ogc.filter.transform.FilterElements;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ArithmeticWriter extends AbstractMarshaller<ScalarCapabilities> {

  public ArithmeticWriter(BindingSchema bindingSchema) {
    super(bindingSchema, ScalarCapabilities.class, null, null);
  }

  /**
   * Each block is written only when it has content: a false hasSimpleArithmetic, zero strings, or
   * zero function names and zero operators leave that block out. A false startMarshal writes
   * nothing at all.
   */
  public void write(ScalarCapabilities sc, XMLStreamWriter xsw, MarshalContext context) throws XMLStreamException {
    if (startMarshal(sc, xsw, context)) {
      if (sc.hasSimpleArithmetic()) {
        xsw.writeEmptyElement(FilterElements.SIMPLE_ARITHMETIC.getNamespaceURI(),
                              FilterElements.SIMPLE_ARITHMETIC.getLocalPart());
      }

      if (sc.getStringCount() > 0) {
        writeStartElement(sc, FilterElements.COMPARISON_OPERATORS, xsw);
        for (int i = 0; i < sc.getStringCount(); i++) {
          writeStartElement(sc, FilterElements.COMPARISON_OPERATOR, xsw);
          xsw.writeCharacters(sc.getString(i));
          xsw.writeEndElement();
        }
        xsw.writeEndElement();
      }
      if (sc.getFunctionNameCount() > 0 || sc.getOperatorCount() > 0) {
        writeStartElement(sc, FilterElements.ARITHMETIC_OPERATORS, xsw);
        for (int i = 0; i < sc.getFunctionNameCount(); i++) {
          String fName = (String) sc.getFunctionNames().get(i);
          // The model name Simple_Arithmetic is replaced by the local part of
          // SIMPLE_ARITHMETIC_OPERATOR. Any other name is used as the element's local name
          // unchanged, so it must be a legal XML name.
          if ("Simple_Arithmetic".equals(fName)) {
            fName = FilterElements.SIMPLE_ARITHMETIC_OPERATOR.getLocalPart();
          }
          xsw.writeEmptyElement("http://www.opengis.net/ogc", fName);
        }

        if (sc.getOperatorCount() > 0) {
          writeStartElement(sc, FilterElements.FUNCTIONS, xsw);
          writeStartElement(sc, FilterElements.FUNCTION_NAMES, xsw);

          for (int i = 0; i < sc.getOperatorCount(); i++) {
            String op = sc.getOperatorName(i);
            writeStartElement(sc, FilterElements.FUNCTION_NAME, xsw);
            // The nArgs attribute comes from the arity looked up by operator name, so an operator
            // add of arity 2 becomes a FunctionName element with nArgs 2 and the text add.
            writeAttribute(xsw, FilterElements.N_ARGS, Integer.toString(sc.getArity(op)));
            xsw.writeCharacters(op);
            xsw.writeEndElement();
          }
          // The first end closes FunctionNames and the second closes Functions, which leaves the
          // arithmetic-operators element open until the end call after this block.
          xsw.writeEndElement();
          xsw.writeEndElement();
        }
        xsw.writeEndElement();
      }
    }
  }

  @Override
  public void marshalObject(Object object, XMLStreamWriter xsw, MarshalContext context) throws XMLStreamException {
    write((ScalarCapabilities) object, xsw, context);
  }
}
