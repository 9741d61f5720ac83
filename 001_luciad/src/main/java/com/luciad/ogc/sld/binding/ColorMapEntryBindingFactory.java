/*
 * Creates ColorMapEntryBinding decoders with no null key and one child key, the image-outline
 * element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.handler.DecoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.DecoderFactory;

class ColorMapEntryBindingFactory implements DecoderFactory{
  @Override
  public XmlDecoder create(DecoderContext aContext, XmlSchema aSchema, HandlerInfo aInfo) {
    // The key arguments come from this factory's own getters, so the decoder gets the same keys
    // the factory reports.
    return new ColorMapEntryBinding(aContext, aSchema, aInfo, getNullKey(), getChildKeys());
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A new array is built on each call, so a caller that edits it does not change later results.
    return new XmlName[]{
      SldQNames.imageOutlineElement
    };
  }
}
