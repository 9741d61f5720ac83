/*
 * Reads a ColorMap by reading its base type and then each nested ColorMapEntry element through the
 * unmarshaller registered for the colorMapEntry type. initialize must run before any read, since
 * the entry unmarshaller field stays null until then.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;

/**
 * Handles the parsing of Palette elements.
 */
class PaletteBinding extends ALinXMLTypeUnmarshaller<ColorMap> {

  // Bindings
  private ILcdXMLUnmarshaller<ColorMapEntry> colorLabelBinding;

  public PaletteBinding(TLcdXMLSchemaBasedDecoder aContext) {
    super(aContext, ColorMap.class, null, null, false);
  }

  @Override
  public void initialize() {
    colorLabelBinding = getTypeUnmarshaller(SldTypeConstants.colorMapEntryType, ColorMapEntry.class);
  }

  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // The decoder may pass null, in which case readPalette creates a new ColorMap.
    return readPalette((ColorMap)aObject, aReader, aContext);
  }

  protected ColorMap readPalette(ColorMap aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    ColorMap colorMap = (aObject == null) ? new ColorMap() : aObject;

    // Entries are read only when the base type reading returns true; otherwise the map is returned
    // holding only what it already had.
    if (unmarshalBaseType(colorMap, aReader, aContext)) {

      // Adds all the ColorMapEntry elements
      while (equals(aReader, SldNames.colorMapEntryElement)) {

        if (equals(aReader, SldNames.colorMapEntryElement)) {
          // Each entry is appended in document order, and the loop stops at the first element that
          // is not a ColorMapEntry.
          colorMap.addEntry(unmarshalElement(colorLabelBinding, aReader, aContext));
        }
      }
    }

    return colorMap;
  }

}
