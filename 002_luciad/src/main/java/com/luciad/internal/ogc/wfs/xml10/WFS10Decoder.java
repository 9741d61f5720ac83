/*
 * Plugs the shared WFS 1.1 decoder library into the WFS 1.0 decoder, so both versions register the
 * same unmarshallers and customizers.
 */
package com.luciad.internal.ogc.wfs.xml10;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.xml11.WFS11DecoderLibrary;

public class WFS10Decoder extends TLinWFSDecoder.TLcdWFS10Decoder {

  WFS11DecoderLibrary decoderLibrary = new WFS11DecoderLibrary();

  @Override
  protected void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    decoderLibrary.configureDecoder(aDecoder);
  }
}
