/*
 * Writes a Mark to an XML stream as the encoding counterpart of DescriptionBinder. It emits
 * base-type content, then the well-known-name, fill and stroke elements in that order. The untyped
 * entry point casts its object to Mark and calls marshalDescription.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.Mark;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class DescriptionMarshaller extends AbstractMarshaller<Mark> {

  public DescriptionMarshaller(final TLcdXMLSchemaBasedEncoder aBindingFactory) {
    super(aBindingFactory, Mark.class);
  }

  public void marshalDescription(final Mark mark, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    // Child elements follow only when the base-type step returns true. The order of the three
    // calls fixes the element order, which must match the order DescriptionBinder reads them in,
    // because that reader checks each child once in sequence.
    if (marshalBaseType(mark, output, ctx)) {
      marshalElement(mark.getUnit(), SldNames.wellKnownNameElement, output, ctx);
      marshalElement(mark.getAnchor(), SldNames.fillElement, output, ctx);
      marshalElement(mark.getStyle(), SldNames.strokeElement, output, ctx);
    }
  }

  // Untyped entry point, delegates to the typed writer.
  @Override
  public void marshalTypePrivate(final Object object, final XMLStreamWriter output, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    marshalDescription((Mark) object, output, ctx);
  }
}
