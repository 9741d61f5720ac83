/*
 * Hooks the WFS 1.1 decoder library into the WFS 1.1 decoder; each decoder instance owns its own
 * library, which registers the custom unmarshallers.
 */
package com.luciad.internal.ogc.wfs.xml11;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;

public class WFS11Decoder extends TLinWFSDecoder.TLcdWFS11Decoder {

  WFS11DecoderLibrary decoderLibrary = new WFS11DecoderLibrary();

  @Override
  protected void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    decoderLibrary.configureDecoder(aDecoder);
  }
}
