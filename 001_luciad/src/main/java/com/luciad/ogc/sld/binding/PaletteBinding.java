package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.Binding;
import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeNames;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;

/**
 * Handles the parsing of Palette elements.
 */
class PaletteBinding extends AbstractTypeReader<ColorMap> {

  // Bindings
  private Binding<ColorMapEntry> colorLabelBinding;

  public PaletteBinding(SchemaDecoder aContext) {
    super(aContext, ColorMap.class, null, null, false);
  }

  @Override
  public void initialize() {
    // colorLabelBinding stays null until initialize runs; readPalette needs it for every entry.
    colorLabelBinding = getBinding(SldTypeNames.colorMapEntryType, ColorMapEntry.class);
  }

  protected Object readObject(Object aObject, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    return readPalette((ColorMap)aObject, aReader, aContext);
  }

  protected ColorMap readPalette(ColorMap aObject, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    // A passed-in map is filled in place, and new entries are appended after any it already holds.
    ColorMap colorMap = (aObject == null) ? new ColorMap() : aObject;

    if (readStartContent(colorMap, aReader, aContext)) {

      // Adds all the ColorMapEntry elements
      while (isAtElement(aReader, SldNames.colorMapEntryElement)) {

        // Entries are read in document order; the loop stops at the first element that is not a
        // colorMapEntry.
        if (isAtElement(aReader, SldNames.colorMapEntryElement)) {
          // The child read through colorLabelBinding is cast to ColorMapEntry.
          colorMap.addEntry((ColorMapEntry)readChild(colorLabelBinding, aReader, aContext));
        }
      }
    }

    return colorMap;
  }

}
