/*
 * Writes a String as an element whose GML id attribute carries the string. The attribute is added
 * before beginElement opens the element. No child content follows, so the result of beginElement
 * is not acted on.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.internal.format.gml31.xml.Gml31XmlNames;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class StringBinder extends ObjectXmlWriter<String> {

  public StringBinder(SchemaAdapter adapter) {
    super(adapter, String.class, null, null);
  }

  @Override
  public void write(String data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    addAttribute(writer, Gml31XmlNames.ID_ATTRIBUTE, data);
    if (beginElement(data, writer, context)) {}
  }

}
