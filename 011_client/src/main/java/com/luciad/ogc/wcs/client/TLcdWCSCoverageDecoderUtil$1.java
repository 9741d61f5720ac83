/*
 * Input stream factory that serves a held byte array under the name "response.wcs". It gives a
 * fresh seekable stream on every call, so the same bytes can be read more than once; other names
 * go to the base factory.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.io.TLcdInputStreamFactory;
import com.sun.media.jai.codec.ByteArraySeekableStream;

import java.io.IOException;
import java.io.InputStream;

class TLcdWCSCoverageDecoderUtil$1
    extends TLcdInputStreamFactory {
  TLcdWCSCoverageDecoderUtil$1(WcsCoverageDecoder wcsdecoder, byte[] abyte0) {
    super();
    owner = wcsdecoder;
    response = abyte0;
  }

  @Override
  public InputStream createInputStream(String s)
      throws IOException {
    if ("response.wcs".equals(s)) {
      return new ByteArraySeekableStream(response);
    } else {
      return super.createInputStream(s);
    }
  }

  final byte response[];
  final WcsCoverageDecoder owner;
}
