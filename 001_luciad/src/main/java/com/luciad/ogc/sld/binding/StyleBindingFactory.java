/*
 * Creates SymbolizerReader decoders, with no null key and the fill element as the only child key.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.handler.DecoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.DecoderFactory;

class StyleBindingFactory implements DecoderFactory{

  @Override
  public XmlDecoder create(DecoderContext aContext, XmlSchema aSchema, HandlerInfo aInfo) {
    // The keys come from this factory's own getters.
    return new SymbolizerReader(aContext, aSchema, aInfo, getNullKey(), getChildKeys());
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A new array is built on each call.
    return new XmlName[]{
        SldQNames.fillElement
    };
  }
}
