package com.luciad.ogc.sld.binding;

import java.awt.Color;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes <ColorMapEntry> elements.
 */
class ColorMapEntryWriter extends com.luciad.internal.ogc.m.a<com.luciad.ogc.sld.style.P> {

  /**
   * Creates a new <code>ColorMapEntryWriter</code> object.
   */
  public ColorMapEntryWriter(com.luciad.format.xml.bind.schema.ar aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.P.class, null, null);
  }

  /** Writes a <code>ColorMapEntry</code> object to the given writer.
   * @throws XMLStreamException
   */
  public void writeColorMapEntry(com.luciad.ogc.sld.style.P aEntry,
                                  XMLStreamWriter aWriter,
                                  com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    Color color = aEntry.getColor();
    // The color attribute is written only when a color is set. Its text comes from bF, not from
    // the hex conversion in ColorMapEntryBinding2.
    if (color != null) {
      aWriter.writeAttribute("color", com.luciad.internal.ogc.sld.a.t.bF(color));
    }

    b(aWriter,
                              com.luciad.internal.ogc.sld.e.z.Lfs,
                              aEntry.getLabel());
    // These two calls run after the label call, opacity before quantity.
    a("opacity", aEntry, aWriter);
    a("quantity", aEntry, aWriter);

    if (i(aEntry, aWriter, aContext)) {
    }
  }

  public void e(Object aObject,
                XMLStreamWriter aWriter,
                com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    writeColorMapEntry((com.luciad.ogc.sld.style.P) aObject, aWriter, aContext);
  }
}
