package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementState;
import com.luciad.format.xml.XMLName;
import com.luciad.format.xml.XMLPullReader;
import com.luciad.format.xml.XMLSource;
import com.luciad.format.xml.handler.AbstractContentHandler;
import com.luciad.format.xml.handler.ContentDecoder;
import com.luciad.format.xml.handler.DecodingContext;
import com.luciad.internal.ogc.util.handler.HandlerFactory;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;

/**
 * Handles the parsing of Palette elements.
 */
@Deprecated
class PaletteHandler extends AbstractContentHandler {

  static final HandlerFactory paletteHandlerFactory = new PaletteHandlerFactory();

  /**
   * Creates a new PaletteHandler.
   *
   * @param aContext   the decoding context.
   * @param aSource    the xml data source.
   * @param aLCIDecoder the decoder that created this content handler.
   * @param aName      the element name.
   * @param aChildren  the names of accepted child-elements.
   */
  public PaletteHandler(DecodingContext aContext, XMLSource aSource, ContentDecoder aLCIDecoder, XMLName aName,
                        XMLName[] aChildren) {
    super(aContext, aSource, aLCIDecoder, aName, aChildren);
  }

  public void addChild(XMLPullReader aReader, Object aData, ElementState aObj) {
    // The element state holds the ColorMap being built.
    ColorMap palette = (ColorMap)getObject(aObj);

    XMLName name = aReader.getCurrentElement();

    // Each accepted child is appended, so document order becomes entry order.
    if (SldQNames.colorMapEntryElement.equals(name)) {
      // The decoded child data must be a ColorMapEntry.
      palette.addEntry((ColorMapEntry)aData);
    } else {
      // Any other child element aborts decoding of the palette.
      throw new IllegalArgumentException("Unexpected element " + name);
    }
  }
}
