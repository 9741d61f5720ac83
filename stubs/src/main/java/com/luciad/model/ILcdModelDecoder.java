/* Stand-in for the core SDK interface ILcdModelDecoder, written from its callers in this project. */
package com.luciad.model;

import java.io.IOException;

/** Reads a model from a source. */
public interface ILcdModelDecoder {

  String getDisplayName();

  boolean canDecodeSource(String aSourceName);

  ILcdModel decode(String aSourceName) throws IOException;

  default boolean canDecodeSource(ILcdDataSource aDataSource) {
    return false;
  }

  default ILcdModel decodeSource(ILcdDataSource aDataSource) throws IOException {
    throw new IOException("Cannot decode " + aDataSource);
  }
}
