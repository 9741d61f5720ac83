/*
 * Builds ColorLabelHandler instances for the handler registry, passing the factory's own null
 * element name and its child names.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ContentHandler;
import com.luciad.format.xml.XMLName;
import com.luciad.format.xml.XMLSource;
import com.luciad.format.xml.handler.ContentDecoder;
import com.luciad.format.xml.handler.DecodingContext;
import com.luciad.internal.ogc.util.handler.HandlerFactory;

class ColorLabelHandlerFactory implements HandlerFactory {

  public ContentHandler createHandler(DecodingContext aContext, XMLSource aSource, ContentDecoder aLcuidecoder) {
    return new ColorLabelHandler(aContext, aSource, aLcuidecoder, getElementName(), getChildElementNames());
  }

  public XMLName getElementName() {
    return null;
  }

  public XMLName[] getChildElementNames() {
    // A new array is built on each call, so a caller may change it without affecting later
    // handlers.
    return new XMLName[]{SldQNames.colorMapEntryElement};
  }
}
