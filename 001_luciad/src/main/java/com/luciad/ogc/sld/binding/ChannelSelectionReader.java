package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads <ChannelSelection> elements.
 */
class ChannelSelectionReader extends com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller<com.luciad.ogc.sld.style.ChannelSelection> {

  /**
   * Creates a new ChannelSelectionReader object.
   */
  public ChannelSelectionReader(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.ChannelSelection.class, null, null, false);
  }

  protected com.luciad.ogc.sld.style.ChannelSelection readChannelSelection(com.luciad.ogc.sld.style.ChannelSelection aChannelSelection,
                                                        XMLStreamReader aReader,
                                                        com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A passed-in proxy is filled in place; if none is given, a new instance is created. The
    // instance is returned even when the unmarshalBaseType check fails.
    com.luciad.ogc.sld.style.ChannelSelection cs = aChannelSelection == null ? new com.luciad.ogc.sld.style.ChannelSelection() : aChannelSelection;

    if (unmarshalBaseType(cs, aReader, aContext)) {
      // Once this check passes, the next three reads are stored as red, green and blue, in call
      // order. Gray is read only when the red channel check fails and the gray channel check passes.
      if (equals(aReader, com.luciad.internal.ogc.sld.transform.SldNames.redChannelElement)) {
        cs.setValue("RedChannel",
             unmarshalElement(aReader.getName(), com.luciad.ogc.sld.style.NamedDataObject.class, aReader, aContext));
        cs.setValue("GreenChannel",
             unmarshalElement(aReader.getName(), com.luciad.ogc.sld.style.NamedDataObject.class, aReader, aContext));
        cs.setValue("BlueChannel",
             unmarshalElement(aReader.getName(), com.luciad.ogc.sld.style.NamedDataObject.class, aReader, aContext));
      }
      else if (equals(aReader, com.luciad.internal.ogc.sld.transform.SldNames.grayChannelElement)) {
        cs.setValue("GrayChannel",
             unmarshalElement(aReader.getName(), com.luciad.ogc.sld.style.NamedDataObject.class, aReader, aContext));
      }
    }
    return cs;
  }

  protected Object unmarshalTypePrivate(Object aProxy,
                     XMLStreamReader aReader,
                     com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readChannelSelection((com.luciad.ogc.sld.style.ChannelSelection) aProxy, aReader, aContext);
  }
}
