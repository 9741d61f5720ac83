/*
 * Writes an Expression by wrapping it in a single nested expression element once writeStart
 * returns true. writeObject is the untyped entry point and casts its argument to Expression, so
 * any other type fails with a ClassCastException.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.XmlWriteContext;
import com.luciad.format.xml.bind.schema.SchemaEncodingContext;
import com.luciad.internal.ogc.filter.binding.FilterXmlNames;
import com.luciad.internal.ogc.writer.AbstractObjectWriter;
import com.luciad.ogc.filter.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the expression nested in a single element.
 */
class ValueWriter extends AbstractObjectWriter<Expression> {
  public ValueWriter(SchemaEncodingContext aSchema) {
    super(aSchema, Expression.class, null, null);
  }

  public void write(Expression aValue, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    if (writeStart(aValue, aWriter, aContext)) {
      writeNestedElement(aValue, FilterXmlNames.EXPRESSION, aWriter, aContext);
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    write((Expression) aObject, aWriter, aContext);
  }
}
