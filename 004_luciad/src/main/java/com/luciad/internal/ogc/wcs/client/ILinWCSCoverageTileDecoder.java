/*
 * Declares how a WCS coverage response is decoded into a tile, with a check on whether a given
 * MIME type is supported.
 */
package com.luciad.internal.ogc.wcs.client;

import com.luciad.format.raster.ILcdTile;

import java.io.IOException;
import java.io.InputStream;

public interface ILinWCSCoverageTileDecoder {
  boolean canDecodeCoverage(String aMimeType);

  /**
   * Reading the stream can throw IOException, which reaches the caller.
   */
  ILcdTile decodeCoverage(String aFormat, String aCoverageId, InputStream aInputStream, TLinWCSGetCoverageRequest aRequest) throws IOException;
}
