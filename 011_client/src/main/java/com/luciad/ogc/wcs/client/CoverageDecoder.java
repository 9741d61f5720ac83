package com.luciad.ogc.wcs.client;

import com.luciad.model.ILcdModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class can decode a given input stream into a model. Currently only used for decoding WCS responses into a model.
 */
public abstract class CoverageDecoder {

  /**
   * Used to choose a decoder for the format named in a WCS request. Implementations decide their
   * own matching rules, such as case sensitivity.
   */
  public abstract boolean canDecodeFormat(String aFormat);

  /**
   * Decodes the contents of the given input stream into a model.
   *
   * @param aFormat The format of the data contained in the input stream.
   * @param aCoverageName The name of the coverage described by the data in the input stream.
   * @param aInputStream The input stream containing the data in the format described by the format parameter.
   * @return A model containing the decoded data from the input stream.
   * @throws IOException when the decoder could not decode the given model.
   */
  public abstract ILcdModel decode(String aFormat, String aCoverageName, InputStream aInputStream, DecodeParams aDecodeParams) throws IOException;

}
