/*
 * Reads a ColorMapEntry from the attributes of the element the XML stream reader is on (color,
 * optional label, opacity and quantity), then hands the element to the base type reading. The
 * decoder reaches it through unmarshalTypePrivate, passing either an existing entry to fill or
 * null.
 */
package com.luciad.ogc.sld.binding;

import java.awt.Color;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Handles the parsing of the ColorLabel element.
 */
class ColorLabelBinding extends ALinXMLTypeUnmarshaller<ColorMapEntry> {

  public ColorLabelBinding(TLcdXMLSchemaBasedDecoder aContext) {
    super(aContext, ColorMapEntry.class, null, null, false);
  }

  protected ColorMapEntry readColorMapEntry(ColorMapEntry aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext)
      throws XMLStreamException {

    // A null target makes a fresh entry of the SLD colorMapEntry data type; otherwise the caller's
    // object is filled in place and returned.
    ColorMapEntry colormapEntry = (aObject == null) ?
                                  new ColorMapEntry(SldDataTypes.colorMapEntryType) :
                                  aObject;

    String color = getAttributeValue(aReader, SldNames.colorAttribute);
    // The color attribute is required here: Color.decode throws if it is absent or not a number,
    // and it accepts forms such as "#FF0000".
    colormapEntry.setColor(Color.decode(color));

    String label = getAttributeValue(aReader, SldNames.labelAttribute);
    if (label != null) {
      colormapEntry.setLabel(label);
    }

    String opacity = getAttributeValue(aReader, SldNames.opacityAttribute);
    if (opacity != null) {
      // Opacity and quantity must parse as doubles, so a malformed value throws
      // NumberFormatException, while an absent one leaves the entry's current value.
      colormapEntry.setOpacity(Double.parseDouble(opacity));
    }

    String s = getAttributeValue(aReader, SldNames.quantityAttribute);
    if (s != null) {
      colormapEntry.setWidth(Double.parseDouble(s)); // the quantity is stored through setWidth
    }

    if (unmarshalBaseType(colormapEntry, aReader, aContext)) {
      // the content of the element is not used
    }

    return colormapEntry;
  }

  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext)
      throws XMLStreamException {
    return readColorMapEntry((ColorMapEntry)aObject, aReader, aContext);
  }

}
