/*
 * Mirrors every byte read from a wrapped input stream into a second output stream, so the copy
 * holds exactly what the caller consumed. Each read variant forwards to the input first, then
 * copies only the bytes that read returned.
 */
package com.luciad.ogc.wfs.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>An InputStream that writes all the content that is read to a copy OutputStream as well</p>
 */
class TeeInputStream extends InputStream {
  private final InputStream input;
  private final OutputStream copy;

  public TeeInputStream(InputStream aInput, OutputStream aCopy) {
    input = aInput;
    copy = aCopy;
  }

  @Override
  public int read() throws IOException {
    int read = input.read();
    // A return of -1 marks end of stream, so nothing is copied in that case.
    if (read >= 0) {
      copy.write(read);
    }
    return read;
  }

  @Override
  public int read(byte[] b) throws IOException {
    int read = input.read(b);
    if (read >= 0) {
      copy.write(b, 0, read);
    }
    return read;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    int read = input.read(b, off, len);
    if (read >= 0) {
      copy.write(b, off, read);
    }
    return read;
  }
}
