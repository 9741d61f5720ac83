/*
 * Writes a ChannelSelection as XML. marshalTypePrivate casts the object and forwards it to
 * writeChannelSelection. That method lets the base class write the base type first and, only when
 * this returns true, writes the channel children red, green, blue and gray in that order.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes <ChannelSelection> elements.
 */
class ChannelSelectionWriter extends com.luciad.internal.ogc.marshal.AbstractMarshaller<com.luciad.ogc.sld.style.ChannelSelection> {

  /**
   * Creates a new <code>ChannelSelectionWriter</code> object.
   */
  public ChannelSelectionWriter(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.ChannelSelection.class);
  }

  /** Writes a <code>ChannelSelection</code> object to the given writer.
   * @throws XMLStreamException
   */
  public void writeChannelSelection(com.luciad.ogc.sld.style.ChannelSelection aChannelSelection,
                                     XMLStreamWriter aWriter,
                                     com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A false result from marshalBaseType leaves the element with no channel children at all.
    if (marshalBaseType(aChannelSelection, aWriter, aContext)) {

      // All four channels go to marshalElement with no choice between RGB and gray, unlike
      // ChannelSelectionBinding; a selection holding both kinds of value passes all four. How a
      // null value is handled is up to marshalElement.
      marshalElement(aChannelSelection.getValue("RedChannel"), com.luciad.internal.ogc.sld.transform.SldNames.redChannelElement, aWriter, aContext);
      marshalElement(aChannelSelection.getValue("GreenChannel"), com.luciad.internal.ogc.sld.transform.SldNames.greenChannelElement, aWriter, aContext);
      marshalElement(aChannelSelection.getValue("BlueChannel"), com.luciad.internal.ogc.sld.transform.SldNames.blueChannelElement, aWriter, aContext);
      marshalElement(aChannelSelection.getValue("GrayChannel"), com.luciad.internal.ogc.sld.transform.SldNames.grayChannelElement, aWriter, aContext);
    }
  }

  public void marshalTypePrivate(Object aObject,
                XMLStreamWriter aWriter,
                com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // An object that is not a ChannelSelection fails here with ClassCastException.
    writeChannelSelection((com.luciad.ogc.sld.style.ChannelSelection) aObject, aWriter, aContext);
  }
}
