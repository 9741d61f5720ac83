/*
 * Wraps an input stream so that each byte read from it is also written to a second output stream,
 * letting a caller capture exactly what was consumed.
 */
package com.luciad.ogc.wfs.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class TeeInputStream extends InputStream {

  private final InputStream source;
  private final OutputStream spy;

  public TeeInputStream(InputStream aSource, OutputStream aSpy) {
    source = aSource;
    spy = aSpy;
  }

  public int read() throws IOException {
    int i = source.read();
    // A negative result marks end of stream, so nothing is copied; for array reads only the bytes
    // actually read reach the spy, not the whole buffer.
    if (i >= 0) {
      spy.write(i);
    }
    return i;
  }
  
  public int read(byte[] b) throws IOException {
    int i = source.read(b);
    if (i >= 0) {
      spy.write(b,0,i);
    }
    return i;    
  }
  
  public int read(byte[] b, int off, int len) throws IOException {
    int i = source.read(b, off, len);
    if (i >= 0) {
      spy.write(b,off,i);
    }
    return i;    
  }

}
