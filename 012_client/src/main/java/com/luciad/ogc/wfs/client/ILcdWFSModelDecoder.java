package com.luciad.ogc.wfs.client;

import com.luciad.model.ILcdModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Decoder that creates a model from the data returned by a WFS.
 */
public interface ILcdWFSModelDecoder {

  /**
   * Returns if data in the given output format can be decoded using this model decoder.
   * @param aOutputFormat The output format
   * @return If data in the given output format can be decoded using this model decoder
   */
  public boolean canDecodeModel( String aOutputFormat );

  /**
   * Decodes the data fetched by the given input stream into a model.
   *
   * @param aOutputFormat      the output format
   * @param aContentType       the content type of the response
   * @param aInputStream       the input stream
   * @param aSourceName        the source name, the URL of the WFS.
   * @param aRequestProperties the request properties
   * @return the created model
   * @throws IOException if an IOException occurred
   */
  ILcdModel decodeModel( String aOutputFormat,
                         String aContentType,
                         InputStream aInputStream,
                         String aSourceName,
                         Properties aRequestProperties ) throws IOException;
}
