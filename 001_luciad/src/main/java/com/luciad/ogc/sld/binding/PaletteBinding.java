package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;

/**
 * Handles the parsing of Palette elements.
 */
class PaletteBinding extends ALinXMLTypeUnmarshaller<ColorMap> { // sld10

  // Bindings
  private ILcdXMLUnmarshaller<ColorMapEntry> colorLabelBinding; // sld10

  public PaletteBinding(TLcdXMLSchemaBasedDecoder aContext) { // sld10
    super(aContext, ColorMap.class, null, null, false);
  }

  @Override
  public void initialize() {
    // colorLabelBinding stays null until initialize runs; readPalette needs it for every entry.
    colorLabelBinding = getBinding(SldTypeConstants.colorMapEntryType, ColorMapEntry.class); // sld10
  }

  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    return readPalette((ColorMap)aObject, aReader, aContext);
  }

  protected ColorMap readPalette(ColorMap aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    // A passed-in map is filled in place, and new entries are appended after any it already holds.
    ColorMap colorMap = (aObject == null) ? new ColorMap() : aObject;

    if (readStartContent(colorMap, aReader, aContext)) {

      // Adds all the ColorMapEntry elements
      while (equals(aReader, SldNames.colorMapEntryElement)) { // sld10

        // Entries are read in document order; the loop stops at the first element that is not a
        // colorMapEntry.
        if (equals(aReader, SldNames.colorMapEntryElement)) { // sld10
          // The child read through colorLabelBinding is cast to ColorMapEntry.
          colorMap.addEntry((ColorMapEntry)unmarshalElement(colorLabelBinding, aReader, aContext)); // sld10
        }
      }
    }

    return colorMap;
  }

}
