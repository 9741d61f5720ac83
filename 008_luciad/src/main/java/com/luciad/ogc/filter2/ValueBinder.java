/*
 * Writes a Literal's value as the content of its element. writeValue walks lists recursively and
 * turns dates into ISO text, then asks resolveElementName for an element name. Values with a name
 * are written as nested elements and the rest as character data. A null value leaves the element
 * empty.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.XmlElementObject;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.internal.format.xml.bind.schema.mapping.ElementNameResolver;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;
import com.luciad.ogc.filter.Literal;
import com.luciad.text.IsoDateFormat;

import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ValueBinder extends ObjectXmlWriter<Literal> {

  private IsoDateFormat dateFormatter = new IsoDateFormat();

  public ValueBinder(SchemaAdapter adapter) {
    super(adapter, Literal.class, null, null);
  }

  @Override
  public void write(Literal data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    if (beginElement(data, writer, context)) {
      Object value = data.getValue();
      if (value != null) {
        writeValue(value, writer, context);
      }
    }
  }

  private void writeValue(Object value, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    // Nested lists are flattened in order, so a list holding 1 and a sublist of 2 and 3 writes the
    // three items one after another.
    if (value instanceof List) {
      for (Object o : (List) value) {
        writeValue(o, writer, context);
      }
    } else {
      if (value instanceof Date) {
        // The formatted result replaces the Date, so name resolution below works on it rather than
        // on the Date.
        value = dateFormatter.format(value);
      }
      QName clazz = resolveElementName(value);
      if (clazz != null) {
        writeElement(value, clazz, writer, context);
      } else {
        writer.writeCharacters(value.toString());
      }
    }
  }

  private QName resolveElementName(Object o) {
    // An XmlElementObject names its own element; anything else is looked up through the schema set
    // of this writer's schema adapter.
    if (o instanceof XmlElementObject) {
      return ((XmlElementObject) o).getElementName();
    }
    return ElementNameResolver.forSchema(getSchemaAdapter().getSchemaSet()).getElementName(o);
  }

}
