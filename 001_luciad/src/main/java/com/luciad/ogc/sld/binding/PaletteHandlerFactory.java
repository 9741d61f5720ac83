/*
 * Builds PaletteHandler instances for the handler registry with a null element name and the color
 * map element as the only accepted child name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ContentHandler;
import com.luciad.format.xml.XMLName;
import com.luciad.format.xml.XMLSource;
import com.luciad.format.xml.handler.ContentDecoder;
import com.luciad.format.xml.handler.DecodingContext;
import com.luciad.internal.ogc.util.handler.HandlerFactory;

class PaletteHandlerFactory implements HandlerFactory {

  public ContentHandler createHandler(DecodingContext aContext, XMLSource aSource, ContentDecoder aLcuidecoder) {
    return new PaletteHandler(aContext, aSource, aLcuidecoder, getElementName(), getChildElementNames());
  }

  public XMLName getElementName() {
    return null;
  }

  public XMLName[] getChildElementNames() {
    // A fresh array is returned on each call.
    return new XMLName[]{SldQNames.colorMapElement};
  }
}
