package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerProvider;
import com.luciad.internal.ogc.marshal.AbstractTypeMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Mark;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the children of a Mark. No base class or schema type name is passed to the superclass.
 */
class DescriptionMarshaller extends AbstractTypeMarshaller<Mark> {

  public DescriptionMarshaller(final MarshallerProvider aBindingFactory) {
    super(aBindingFactory, Mark.class, null, null);
  }

  /**
   * Nothing is written unless shouldWrite returns true. The order is well-known name, fill,
   * stroke, the same as the index order in DescriptionElementWriter.
   */
  public void marshalDescription(final Mark mark, final XMLStreamWriter output, final BindingContext ctx) throws XMLStreamException {
    if (shouldWrite(mark, output, ctx)) {
      writeChild(mark.getWellKnownName(), SldNames.wellKnownNameElement, output, ctx);
      writeChild(mark.getFill(), SldNames.fillElement, output, ctx);
      writeChild(mark.getStroke(), SldNames.strokeElement, output, ctx);
    }
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalObject(final Object object, final XMLStreamWriter output, final BindingContext ctx) throws XMLStreamException {
    marshalDescription((Mark) object, output, ctx);
  }
}
