package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads <ChannelSelection> elements.
 */
class ChannelSelectionReader extends com.luciad.internal.format.xml.bind.schema.a.d<com.luciad.ogc.sld.style.N> {

  /**
   * Creates a new ChannelSelectionReader object.
   */
  public ChannelSelectionReader(com.luciad.format.xml.bind.schema.aq aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.N.class, null, null, false);
  }

  protected com.luciad.ogc.sld.style.N readChannelSelection(com.luciad.ogc.sld.style.N aChannelSelection,
                                                        XMLStreamReader aReader,
                                                        com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    // A passed-in proxy is filled in place; if none is given, a new instance is created. The
    // instance is returned even when the f check fails.
    com.luciad.ogc.sld.style.N cs = aChannelSelection == null ? new com.luciad.ogc.sld.style.N() : aChannelSelection;

    if (f(cs, aReader, aContext)) {
      // Once this check passes, the next three reads are stored as red, green and blue, in call
      // order. Gray is read only when the Lep check fails and the Leg check passes.
      if (b(aReader, com.luciad.internal.ogc.sld.e.z.Lep)) {
        cs.a("RedChannel",
             (com.luciad.ogc.sld.b.aR) a(aReader.getName(), com.luciad.ogc.sld.b.aR.class, aReader, aContext));
        cs.a("GreenChannel",
             (com.luciad.ogc.sld.b.aR) a(aReader.getName(), com.luciad.ogc.sld.b.aR.class, aReader, aContext));
        cs.a("BlueChannel",
             (com.luciad.ogc.sld.b.aR) a(aReader.getName(), com.luciad.ogc.sld.b.aR.class, aReader, aContext));
      }
      else if (b(aReader, com.luciad.internal.ogc.sld.e.z.Leg)) {
        cs.a("GrayChannel",
             (com.luciad.ogc.sld.b.aR) a(aReader.getName(), com.luciad.ogc.sld.b.aR.class, aReader, aContext));
      }
    }
    return cs;
  }

  protected Object e(Object aProxy,
                     XMLStreamReader aReader,
                     com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    return readChannelSelection((com.luciad.ogc.sld.style.N) aProxy, aReader, aContext);
  }
}
