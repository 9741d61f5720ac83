package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.XmlValueWriter;
import com.luciad.format.xml.bind.XmlWriteContext;
import com.luciad.format.xml.bind.schema.SchemaEncodingContext;
import com.luciad.internal.ogc.filter.binding.FilterElementNames;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A dispatcher for writers that delegates to the proper writer taking into account the
 * element name of the actual object.
 */
class DelegatingWriter<T> implements XmlValueWriter<T> {
  private SchemaEncodingContext schema;
  private Class<T> type;

  public DelegatingWriter(SchemaEncodingContext aSchema, Class<T> aType) {
    schema = aSchema;
    type = aType;
  }

  /**
   * Write the object to the stream. The element name of the object determines the handling.
   */
  @Override
  public void write(T object, XMLStreamWriter aWriter, XmlWriteContext aContext) throws XMLStreamException {
    // The writer is looked up again on every call from the object's element name. Objects of the
    // same class can therefore go to different writers.
    XmlValueWriter<? super T> writer = findWriter(FilterElementNames.toQName(object), type);
    writer.write(object, aWriter, aContext);
  }

  /**
   * Find the appropriate writer for a given element name.
   */
  protected <U> XmlValueWriter<? super U> findWriter(QName aName, Class<U> aType) {
    return schema.getWriterRegistry().getWriter(aName, aType);
  }
}
