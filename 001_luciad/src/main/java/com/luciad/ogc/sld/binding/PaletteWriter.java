package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.xml.AbstractTypeWriter;
import com.luciad.ogc.sld.style.ColorMap;

/**
 * Writes Palette elements.
 */
class PaletteWriter extends AbstractTypeWriter<ColorMap> {

  /**
   * Writes a ColorMap as a sequence of colorMapEntry children.
   */
  public PaletteWriter(SchemaEncoder aContext) {
    super(aContext, ColorMap.class, null, null);
  }

  public void writeItems(ColorMap aItems, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {

    // Entries are written only when writeStartContent returns true.
    if (writeStartContent(aItems, aWriter, aContext)) {

      // Writes all the ColorMapEntry elements
      for (int i = 0; i < aItems.getEntryCount(); i++) {
        // Entries go out in index order, so the document keeps the map's entry order.
        writeChild(aItems.getEntry(i), SldNames.colorMapEntryElement, aWriter, aContext);
      }
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aWriter, BindingContext aContext) throws XMLStreamException {
    // aObject must be a ColorMap; other types fail the cast.
    writeItems((ColorMap)aObject, aWriter, aContext);
  }

}
