/*
 * Writes a SortBy as an element containing one sort property child per entry, in index order. Each
 * child goes through the writer that initialize creates from the sort property schema type.
 * initialize has to run before write, because that writer field starts out null.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.XmlValueWriter;
import com.luciad.format.xml.bind.XmlWriteContext;
import com.luciad.format.xml.bind.schema.SchemaEncodingContext;
import com.luciad.internal.ogc.filter.binding.FilterXmlNames;
import com.luciad.internal.ogc.writer.AbstractObjectWriter;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class SortByWriter extends AbstractObjectWriter<SortBy> {

  private XmlValueWriter<? super SortProperty> sortPropertyWriter;

  public SortByWriter(SchemaEncodingContext aSchema) {
    super(aSchema, SortBy.class, null, null);
  }

  public void write(SortBy aSortBy, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    // With zero sort properties, nothing follows what writeStart produces.
    if (writeStart(aSortBy, aWriter, aContext)) {
      for (int i = 0; i < aSortBy.getSortPropertyCount(); i++) {
        writeWithWriter(aSortBy.getSortProperty(i), sortPropertyWriter, aWriter, aContext);
      }
    }
  }

  public void initialize() {
    sortPropertyWriter = createChildWriter(
        FilterXmlNames.SORT_PROPERTY,
        resolveType(FilterXmlNames.SORT_PROPERTY_TYPE),
        SortProperty.class
    );
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    write((SortBy) aObject, aWriter, aContext);
  }
}
