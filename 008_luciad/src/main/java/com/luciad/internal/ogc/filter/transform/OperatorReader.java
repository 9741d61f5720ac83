/*
 * Reads an element whose content is a single expression: after the attributes, the current element
 * is read as an Expression only if it matches the expression element.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshallingContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.SchemaTypeReader;
import com.luciad.ogc.filter.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class OperatorReader extends SchemaTypeReader<Expression> {

  public OperatorReader(SchemaContext inContext) {
    super(inContext, Expression.class, null, null, false);
  }

  protected Expression read(Expression inObject, XMLStreamReader inXpp, UnmarshallingContext inContext)
      throws XMLStreamException {
    // Null is returned when attribute reading fails or a different element follows; the passed-in
    // object is never filled, and a read expression replaces it as the result.
    if (readAttributes(inObject, inXpp, inContext)) {
      if (matchesElement(inXpp, FilterElementNames.EXPRESSION)) {
        return (Expression) readElement(inXpp.getName(), Expression.class, inXpp, inContext);
      }
    }
    return null;
  }

  protected Object readObject(Object aObject, XMLStreamReader aXpp, UnmarshallingContext aContext)
      throws XMLStreamException {
    return read((Expression) aObject, aXpp, aContext);
  }
}
