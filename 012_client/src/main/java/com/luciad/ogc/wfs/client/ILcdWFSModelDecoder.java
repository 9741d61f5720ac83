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
   * Returns if the model with the given modelDescriptor can be decoded using this model decoder.
   * @param aModelDescriptor The model descriptor
   * @return If the model with the given modelDescriptor can be decoded using this model decoder
   */
  public boolean canDecodeModel( String aModelDescriptor );

  /**
   * Decodes the data fetched by the given input stream into a model.
   *
   * @param aTypeNames      the type names
   * @param aURL            the URL of the WFS.
   * @param inputStream     the input stream
   * @param aMimeType       the mime type
   * @param aInputStreamProperties the request properties
   * @return the created model
   * @throws IOException if an IOException occurred
   */
  ILcdModel decodeModel( String aTypeNames,
                         String aURL,
                         InputStream inputStream,
                         String aMimeType,
                         Properties aInputStreamProperties ) throws IOException;
}
