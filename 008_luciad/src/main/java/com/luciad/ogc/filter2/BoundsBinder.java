/*
 * Writes a RangePredicate as XML. Once beginElement lets the element open, it emits the tested
 * expression, then a lower-boundary element wrapping the lower bound and an upper-boundary element
 * wrapping the upper bound. Each bound is written as an expression.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.EncodingContext;
import com.luciad.format.xml.bind.schema.SchemaAdapter;
import com.luciad.internal.ogc.filter.xml.FilterXmlNames;
import com.luciad.internal.ogc.writer.ObjectXmlWriter;
import com.luciad.ogc.filter2.model.RangePredicate;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class BoundsBinder extends ObjectXmlWriter<RangePredicate> {

  public BoundsBinder(SchemaAdapter adapter) {
    super(adapter, RangePredicate.class, null, null);
  }

  @Override
  public void write(RangePredicate data, XMLStreamWriter writer, EncodingContext context) throws XMLStreamException {
    if (beginElement(data, writer, context)) {
      writeElement(data.getExpression(), FilterXmlNames.EXPRESSION, writer, context);

      // openElement starts the boundary wrapper and writeEndElement closes it, so each bound sits
      // one level inside its own boundary element.
      openElement(data, FilterXmlNames.LOWER_BOUNDARY, writer);
      writeElement(data.getLowerBound(), FilterXmlNames.EXPRESSION, writer, context);
      writer.writeEndElement();

      openElement(data, FilterXmlNames.UPPER_BOUNDARY, writer);
      writeElement(data.getUpperBound(), FilterXmlNames.EXPRESSION, writer, context);
      writer.writeEndElement();
    }
  }

}
