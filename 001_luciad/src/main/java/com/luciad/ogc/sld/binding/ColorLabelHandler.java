package com.luciad.ogc.sld.binding;

import java.awt.Color;

import com.luciad.format.xml.ElementState;
import com.luciad.format.xml.XMLName;
import com.luciad.format.xml.XMLPullReader;
import com.luciad.format.xml.XMLSource;
import com.luciad.format.xml.handler.AbstractContentHandler;
import com.luciad.format.xml.handler.ContentDecoder;
import com.luciad.format.xml.handler.DecodingContext;
import com.luciad.internal.ogc.util.handler.HandlerFactory;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.util.ValueMap;

/**
 * Handles the parsing of the ColorLabel element.
 */
@Deprecated
class ColorLabelHandler extends AbstractContentHandler {

  /**
   * Shared factory instance, listed in HandlerRegistry's factory array.
   */
  static final HandlerFactory colorLabelFactory = new ColorLabelHandlerFactory();

  /**
   * Creates a new ColorLabelHandler.
   *
   * @param aContext   the decoding context.
   * @param aSource    the xml data source.
   * @param aLCIDecoder the decoder that created this content handler.
   * @param aName      the element name.
   * @param aChildren  the names of accepted child-elements.
   */
  public ColorLabelHandler(DecodingContext aContext, XMLSource aSource, ContentDecoder aLCIDecoder, XMLName aName,
                           XMLName[] aChildren) {
    super(aContext, aSource, aLCIDecoder, aName, aChildren);
  }

  @Override
  protected void startElement(XMLPullReader aReader, ValueMap aAttributes, ElementState aObject) {
    // The object behind this element state must be a ColorMapEntry; any other type fails the cast.
    ColorMapEntry colormapEntry = (ColorMapEntry)getObject(aObject);

    String color = (String)aAttributes.getValue(SldQNames.colorAttribute);
    if (color != null) {
      // Color.decode takes hex or decimal text, e.g. "#FF0000" gives (255, 0, 0); malformed text
      // throws NumberFormatException.
      colormapEntry.setColor(Color.decode(color));
    }

    String s = (String)aAttributes.getValue(SldQNames.quantityAttribute);
    if (s != null) {
      // Non-numeric text throws NumberFormatException out of this handler.
      colormapEntry.setQuantity(Double.parseDouble(s));
    }

    String opacity = (String)aAttributes.getValue(SldQNames.opacityAttribute);
    if (opacity != null) {
      colormapEntry.setOpacity(Double.parseDouble(opacity));
    }

    String label = (String)aAttributes.getValue(SldQNames.labelAttribute);
    // Set unconditionally, so a missing label attribute stores null.
    colormapEntry.setLabel(label);
  }
}
