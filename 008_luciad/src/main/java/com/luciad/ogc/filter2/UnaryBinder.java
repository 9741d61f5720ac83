/*
 * Writes a NullPredicate as an element containing one child, the predicate's expression written
 * under the PROPERTY_NAME element name. That child is written only when beginElement returns true.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.internal.ogc.filter.xml.FilterXmlNames;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;
import com.luciad.ogc.filter.NullPredicate;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class UnaryBinder extends ObjectXmlWriter<NullPredicate> {

  public UnaryBinder(SchemaAdapter adapter) {
    super(adapter, NullPredicate.class, null, null);
  }

  @Override
  public void write(NullPredicate data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    if (beginElement(data, writer, context)) {
      writeElement(data.getExpression(), FilterXmlNames.PROPERTY_NAME, writer, context);
    }
  }

}
