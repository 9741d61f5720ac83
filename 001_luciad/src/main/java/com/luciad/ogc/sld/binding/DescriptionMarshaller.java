package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Mark;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the children of a Mark. No base class or schema type name is passed to the superclass.
 */
class DescriptionMarshaller extends AbstractMarshaller<Mark> { // sld10

  public DescriptionMarshaller(final TLcdXMLSchemaBasedEncoder aBindingFactory) { // sld10
    super(aBindingFactory, Mark.class); // sld10
  }

  /**
   * Nothing is written unless shouldWrite returns true. The order is well-known name, fill,
   * stroke, the same as the index order in DescriptionElementWriter.
   */
  public void marshalDescription(final Mark mark, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException { // sld10
    if (marshalBaseType(mark, output, ctx)) { // sld10
      marshalElement(mark.getUnit(), SldNames.wellKnownNameElement, output, ctx); // sld10
      marshalElement(mark.getAnchor(), SldNames.fillElement, output, ctx); // sld10
      marshalElement(mark.getStyle(), SldNames.strokeElement, output, ctx); // sld10
    }
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalTypePrivate(final Object object, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException { // sld10
    marshalDescription((Mark) object, output, ctx);
  }
}
