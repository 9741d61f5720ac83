/*
 * Writes a ColorMap as XML: the base type content first, then one ColorMapEntry element per entry.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.ColorMap;

/**
 * Writes Palette elements.
 */
class PaletteWriter extends AbstractMarshaller<ColorMap> {

  public PaletteWriter(TLcdXMLSchemaBasedEncoder aContext) {
    super(aContext, ColorMap.class);
  }

  public void writeItems(ColorMap aItems, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {

    // Entries are written only when the base type writing returns true.
    if (marshalBaseType(aItems, aWriter, aContext)) {

      // Writes all the ColorMapEntry elements
      for (int i = 0; i < aItems.getEntryCount(); i++) {
        // Index order from zero keeps the entries in the map's own order, and an empty map writes
        // no entry elements.
        marshalElement(aItems.getEntry(i), SldNames.colorMapEntryElement, aWriter, aContext);
      }
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The encoder passes a plain Object, so an argument that is not a ColorMap fails here with
    // ClassCastException.
    writeItems((ColorMap)aObject, aWriter, aContext);
  }

}
