/*
 * Stand-in for the core SDK class com.luciad.io.TLcdInputStreamFactory, written from its callers in this project.
 */
package com.luciad.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a source name as a file, a URL or a class path resource (see {@link TLcdIOUtil}).
 */
public class TLcdInputStreamFactory implements ILcdInputStreamFactory {

  public InputStream createInputStream(String aSourceName) throws IOException {
    TLcdIOUtil ioUtil = new TLcdIOUtil();
    ioUtil.setSourceName(aSourceName);
    return ioUtil.retrieveInputStream();
  }
}
