package com.luciad.ogc.wcs.client;

import com.luciad.format.raster.ILcdTile;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tile-based counterpart of ALcdWCSCoverageDecoder. The format check is the same, but
 * decodeCoverage yields a single ILcdTile and may return null when the response is neither an
 * image nor a referenced image layer.
 */
public interface ILcdWCSCoverageTileDecoder {

  /**
   * Indicates whether this decoder supports a certain output format.
   *
   * @param aOutputFormat the mime type of the output format.
   * @return <code>true</code> if this decoder supports the given type, <code>false</code>
   * otherwise
   */
  boolean canDecodeCoverage( String aOutputFormat );

  /**
   * Decodes the given server response. This method returns the decoded
   * response in the form of an <code>ILcdTile</code>.
   *
   * @param aOutputFormat the mime-type of the response.
   * @param aMIMEType     mime-type of the coverage data. May be null if no information is available.
   * @param aInputStream  stream containing a response.
   * @param aRequest      request that gave opportunity to the response.
   * @return the decoded response; {@code null} if the response cannot be decoded as an image or referenced image layer.
   * @throws IOException if there was any problem decoding the result.
   */
  ILcdTile decodeCoverage( String aOutputFormat, String aMIMEType, InputStream aInputStream, TLcdWCSGetCoverageRequest aRequest ) throws IOException;

}
