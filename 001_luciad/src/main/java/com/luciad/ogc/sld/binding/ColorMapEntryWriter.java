/*
 * Writes a ColorMapEntry as attributes of the current element. It writes the color as hex when one
 * is present, then the label, opacity and quantity, and only after those calls marshalBaseType.
 * marshalTypePrivate casts the object and forwards it to writeColorMapEntry.
 */
package com.luciad.ogc.sld.binding;

import java.awt.Color;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes <ColorMapEntry> elements.
 */
class ColorMapEntryWriter extends com.luciad.internal.ogc.marshal.AbstractMarshaller<com.luciad.ogc.sld.style.ColorMapEntry> {

  /**
   * Creates a new <code>ColorMapEntryWriter</code> object.
   */
  public ColorMapEntryWriter(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.ColorMapEntry.class);
  }

  /** Writes a <code>ColorMapEntry</code> object to the given writer.
   * @throws XMLStreamException
   */
  public void writeColorMapEntry(com.luciad.ogc.sld.style.ColorMapEntry aEntry,
                                  XMLStreamWriter aWriter,
                                  com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    Color color = aEntry.getColor();
    // A null color writes no color attribute at all; the hex text comes from
    // StyleUtils.toHexColor.
    if (color != null) {
      aWriter.writeAttribute("color", com.luciad.internal.ogc.sld.builder.StyleUtils.toHexColor(color));
    }

    // These attribute writes come before marshalBaseType because an XMLStreamWriter accepts
    // attributes only while the start tag is still open, before any child content is written.
    writeAttribute(aWriter,
                              com.luciad.internal.ogc.sld.transform.SldNames.labelAttribute,
                              aEntry.getLabel());
    writePropertyAttribute("opacity", aEntry, aWriter);
    writePropertyAttribute("quantity", aEntry, aWriter);

    // The returned flag does not lead to any further output, because the block is empty.
    if (marshalBaseType(aEntry, aWriter, aContext)) {
    }
  }

  public void marshalTypePrivate(Object aObject,
                XMLStreamWriter aWriter,
                com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeColorMapEntry((com.luciad.ogc.sld.style.ColorMapEntry) aObject, aWriter, aContext);
  }
}
