package com.luciad.ogc.wcs.client;

import com.luciad.format.raster.TLcdGeoTIFFModelDecoder;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.internal.io.TLinNoCloseInputStream;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.model.ILcdModel;
import com.sun.media.jai.codec.ByteArraySeekableStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;

/**
 * Decoder for WCS responses containing a GeoTIFF coverage.
 */
public final class TLcdGeoTIFFWCSCoverageDecoder extends ALcdWCSCoverageDecoder {

  /**
   * Names are stored upper case, and canDecodeCoverage upper-cases its argument, so "GeoTIFF" and
   * "gtiff" both match.
   */
  private static final Collection<String> SUPPORTED_FORMATS = Arrays.asList( "GEOTIFF", "GTIFF", "GEOTIFFINT16", "GEOTIFFFLOAT32" );

  /**
   * @inheritDoc
   */
  public boolean canDecodeCoverage( String aOutputFormat ) {
    // A null output format throws NullPointerException here.
    return SUPPORTED_FORMATS.contains( aOutputFormat.toUpperCase() );
  }

  /**
   * @inheritDoc
   */
  public ILcdModel decodeCoverage( String aOutputFormat, String aMIMEType, InputStream aInputStream, TLcdWCSGetCoverageRequest aRequest ) throws IOException {
    //Read the entire response into a byte array
    final byte[] content = TLinIOUtil.convertToByteArrayAndClose( new TLinNoCloseInputStream( aInputStream ) );

    //Build a fake input stream factory that can be used by the GeoTIFF decoder
    ILcdInputStreamFactory inputStreamFactory = new ILcdInputStreamFactory() {
      // Every call returns a fresh seekable stream over the same buffered bytes, so the decoder
      // may open the source several times and always starts at the first byte.
      public InputStream createInputStream( String aSource ) throws IOException {
        return new ByteArraySeekableStream( content );
      }
    };

    TLcdGeoTIFFModelDecoder decoder = new TLcdGeoTIFFModelDecoder();
    //Set the "stream factory" to the one that is backed by a byte array
    decoder.setInputStreamFactory( inputStreamFactory );
    // Both the plain and the image factory must read from the buffer, because the response stream
    // can only be consumed once.
    decoder.setImageInputStreamFactory( inputStreamFactory );

    //The source name is ignored by the in-memory stream factory
    return decoder.decode( "Anonymous" );
  }

}
