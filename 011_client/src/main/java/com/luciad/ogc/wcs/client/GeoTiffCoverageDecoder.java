/*
 * Decodes a WCS response holding GeoTIFF data into a model. It buffers the whole stream in memory
 * and hands the bytes to a per-thread GeoTIFF model decoder through a temporary input stream
 * factory. The decoder's previous factory is captured before the swap and put back in the finally
 * block, so each call leaves the per-thread decoder as it found it.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.format.raster.TLcdGeoTIFFModelDecoder;
import com.luciad.internal.io.InputStreamWrapper;
import com.luciad.internal.io.StreamUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.model.ILcdModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;

public final class GeoTiffCoverageDecoder extends CoverageDecoder {

  private static final Collection<String> SUPPORTED_FORMATS = Arrays.asList("GEOTIFF",
                                                                            "GTIFF",
                                                                            "GEOTIFFINT16",
                                                                            "GEOTIFFFLOAT32");

  /**
   * One decoder per thread, because decode swaps the decoder's input stream factory and concurrent
   * calls on one instance would otherwise see each other's factory.
   */
  private final ThreadLocal<TLcdGeoTIFFModelDecoder> threadLocalDecoder = ThreadLocal.withInitial(TLcdGeoTIFFModelDecoder::new);

  @Override
  public boolean canDecodeFormat(String aFormat) {
    // Matching ignores case, so "GeoTIFF" becomes "GEOTIFF" and is accepted; a null format throws
    // NullPointerException.
    return SUPPORTED_FORMATS.contains(aFormat.toUpperCase());
  }

  @Override
  public ILcdModel decode(String aFormat, String aCoverageName, InputStream aInputStream, DecodeParams aDecodeParams) throws IOException {
    TLcdGeoTIFFModelDecoder decoder = threadLocalDecoder.get();
    ILcdInputStreamFactory inputStreamFactory = decoder.getInputStreamFactory();
    try {
      // Name under which the cached bytes are offered to the decoder.
      String SOURCE_NAME = "Anonymous";

      // Read and cache all bytes from the input stream, so that we can use a SeekableByteArrayStream to decode the GeoTiff with which supports seeking.
      InputStreamWrapper correctStream = new InputStreamWrapper(aInputStream);
      byte[] bytes = StreamUtil.readAllBytes(correctStream);

      // Only the fixed name gets the cached bytes; any other path the decoder asks for goes to the
      // factory that was in place before this call.
      decoder.setInputStreamFactory(sourcePath -> {
        if (SOURCE_NAME.equals(sourcePath)) {
          return new SeekableByteArrayStream(bytes);
        } else {
          return inputStreamFactory.createInputStream(sourcePath);
        }
      });
      return decoder.decode(SOURCE_NAME);
    } finally {
      decoder.setInputStreamFactory(inputStreamFactory);
    }
  }
}
