/*
 * Duplicates every write to two output streams, writing to the tee stream first and then to the
 * main output.
 */
package com.luciad.ogc.wfs.client;

import java.io.IOException;
import java.io.OutputStream;

class TeeOutputStream extends OutputStream {
  private final OutputStream output;
  private final OutputStream tee;

  public TeeOutputStream(OutputStream output, OutputStream tee) {
    this.output = output;
    this.tee = tee;
  }

  @Override
  public void write(byte[] b) throws IOException {
    // If the tee write throws, the main output never receives these bytes.
    tee.write(b);
    output.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    tee.write(b, off, len);
    output.write(b, off, len);
  }

  @Override
  public void write(int b) throws IOException {
    tee.write(b);
    output.write(b);
  }
}
