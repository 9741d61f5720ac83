package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes <ChannelSelection> elements.
 */
class ChannelSelectionWriter extends com.luciad.internal.ogc.m.a<com.luciad.ogc.sld.style.N> {

  /**
   * Creates a new <code>ChannelSelectionWriter</code> object.
   */
  public ChannelSelectionWriter(com.luciad.format.xml.bind.schema.ar aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.N.class, null, null);
  }

  /** Writes a <code>ChannelSelection</code> object to the given writer.
   * @throws XMLStreamException
   */
  public void writeChannelSelection(com.luciad.ogc.sld.style.N aChannelSelection,
                                     XMLStreamWriter aWriter,
                                     com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    if (i(aChannelSelection, aWriter, aContext)) {

      // All four lookups are always made, in the order red, green, blue, gray. A set gray channel
      // does not cause the red, green and blue values to be skipped here.
      b(aChannelSelection.Xp("RedChannel"), com.luciad.internal.ogc.sld.e.z.Lep, aWriter, aContext);
      b(aChannelSelection.Xp("GreenChannel"), com.luciad.internal.ogc.sld.e.z.LfA, aWriter, aContext);
      b(aChannelSelection.Xp("BlueChannel"), com.luciad.internal.ogc.sld.e.z.LeI, aWriter, aContext);
      b(aChannelSelection.Xp("GrayChannel"), com.luciad.internal.ogc.sld.e.z.Leg, aWriter, aContext);
    }
  }

  public void e(Object aObject,
                XMLStreamWriter aWriter,
                com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    writeChannelSelection((com.luciad.ogc.sld.style.N) aObject, aWriter, aContext);
  }
}
