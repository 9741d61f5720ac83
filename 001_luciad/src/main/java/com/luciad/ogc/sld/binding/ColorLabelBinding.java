package com.luciad.ogc.sld.binding;

import java.awt.Color;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.format.xml.bind.schema.SimpleTypeParser;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Handles the parsing of the ColorLabel element.
 */
class ColorLabelBinding extends ALinXMLTypeUnmarshaller<ColorMapEntry> { // sld10

  /**
   * Reads the ColorMapEntry type from its attributes only.
   */
  public ColorLabelBinding(TLcdXMLSchemaBasedDecoder aContext) { // sld10
    super(aContext, ColorMapEntry.class, null, null, false);
  }

  protected ColorMapEntry readColorMapEntry(ColorMapEntry aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) // sld10
      throws XMLStreamException {

    // A passed-in entry is filled in place; otherwise a new entry of the colorMapEntry type is
    // created.
    ColorMapEntry colormapEntry = (aObject == null) ?
                                  new ColorMapEntry(SldDataTypes.colorMapEntryType) :
                                  aObject;

    String color = getAttributeValue(aReader, SldNames.colorAttribute); // sld10
    // Unlike the other attributes, color has no null check, so it must be present; malformed text
    // such as "red" makes Color.decode throw NumberFormatException.
    colormapEntry.setColor(Color.decode(color));

    String label = getAttributeValue(aReader, SldNames.labelAttribute); // sld10
    // An absent label leaves any label already on a passed-in entry unchanged.
    if (label != null) {
      colormapEntry.setLabel(label);
    }

    String opacity = getAttributeValue(aReader, SldNames.opacityAttribute); // sld10
    if (opacity != null) {
      colormapEntry.setOpacity(SimpleTypeParser.parseDouble(opacity));
    }

    String s = getAttributeValue(aReader, SldNames.quantityAttribute); // sld10
    if (s != null) {
      colormapEntry.setQuantity(SimpleTypeParser.parseDouble(s));
    }

    if (readStartContent(colormapEntry, aReader, aContext)) {
      // the content of the element is not used
    }

    return colormapEntry;
  }

  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) // sld10
      throws XMLStreamException {
    // aObject must be null or a ColorMapEntry.
    return readColorMapEntry((ColorMapEntry)aObject, aReader, aContext);
  }

}
