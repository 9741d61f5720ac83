/*
 * Unmarshals an Expression by first reading the start of the surrounding element. It then hands
 * the child element to whatever unmarshaller the library binds to that child's own name, but only
 * when the child matches FilterNames.EXPRESSION.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.ogc.filter.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class FilterCapabilitiesReader extends AbstractTypeUnmarshaller<Expression> {
  public FilterCapabilitiesReader(TypeUnmarshallerLibrary library) {
    super(library, Expression.class, null, null, false);
  }

  protected Expression unmarshalObject(Expression expression, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    // Both checks must pass. If the start element is not read, or the child is some other element,
    // the result is null rather than an empty Expression.
    if (readStartElement(expression, reader, context) && matchesElement(reader, FilterNames.EXPRESSION)) {
      return (Expression) unmarshalElement(reader.getName(), Expression.class, reader, context);
    }
    return null;
  }
}
