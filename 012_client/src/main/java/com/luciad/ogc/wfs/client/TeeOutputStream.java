/*
 * Duplicates each write into two output streams, the spy first and then the real target, so the
 * outgoing bytes can be captured.
 */
package com.luciad.ogc.wfs.client;

import java.io.IOException;
import java.io.OutputStream;

class TeeOutputStream extends OutputStream {

  private final OutputStream target;
  private final OutputStream spy;

  public TeeOutputStream(OutputStream aStream, OutputStream aSpy) {
    target = aStream;
    spy = aSpy;
  }
  
  public void write(byte[] b) throws IOException {
    // Because the spy is written first, an exception from it leaves the target without these
    // bytes.
    spy.write(b);
    target.write(b);
  }

  public void write(byte[] b, int off, int len) throws IOException {
    spy.write(b,off,len);
    target.write(b,off,len);
  }

  public void write(int b) throws IOException {
    spy.write(b);
    target.write(b);
  }

}
