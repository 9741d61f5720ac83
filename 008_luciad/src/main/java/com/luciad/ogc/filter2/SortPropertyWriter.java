/*
 * Writes a SortProperty as a nested property name element followed by a sort order text element,
 * both only when writeStart returns true.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.XmlWriteContext;
import com.luciad.format.xml.bind.schema.SchemaEncodingContext;
import com.luciad.internal.ogc.filter.binding.FilterXmlNames;
import com.luciad.internal.ogc.writer.AbstractObjectWriter;
import com.luciad.ogc.filter.SortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class SortPropertyWriter extends AbstractObjectWriter<SortProperty> {

  public SortPropertyWriter(SchemaEncodingContext aSchema) {
    super(aSchema, SortProperty.class, null, null);
  }

  public void write(SortProperty aValue, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    if (writeStart(aValue, aWriter, aContext)) {
      // The property name is written before the sort order, which is the order in which
      // SortOrderDecoder expects them, taking its first child as the name.
      writeNestedElement(aValue.getPropertyName(), FilterXmlNames.PROPERTY_NAME, aWriter, aContext);
      // Only order 1 gives ASC; any other value, such as 0 or 2, is written as DESC.
      writeTextElement(aWriter, FilterXmlNames.SORT_ORDER, aValue.getSortOrder() == 1 ? "ASC" : "DESC");
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    write((SortProperty) aObject, aWriter, aContext);
  }
}
