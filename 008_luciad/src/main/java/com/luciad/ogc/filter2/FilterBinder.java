/*
 * Writes an Expression. beginElement opens its element, and if that succeeds, writeAsType writes
 * the same object again as content under the EXPRESSION name.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.internal.ogc.filter.xml.FilterXmlNames;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;
import com.luciad.ogc.filter2.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class FilterBinder extends ObjectXmlWriter<Expression> {

  public FilterBinder(SchemaAdapter adapter) {
    super(adapter, Expression.class, null, null);
  }

  @Override
  public void write(Expression data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    // When beginElement returns false, nothing is written inside.
    if (beginElement(data, writer, context)) {
      writeAsType(data, FilterXmlNames.EXPRESSION, writer, context);
    }
  }

}
