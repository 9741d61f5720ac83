/* Stand-in for the core SDK class TLinWrappingOutputStreamFactory, written from its callers in this project. */
package com.luciad.internal.io;

import com.luciad.io.ILcdOutputStreamFactory;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream factory that gives the one wrapped stream for every destination name. Closing
 * a created stream flushes the wrapped stream but leaves it open, so that more can be written.
 */
public class TLinWrappingOutputStreamFactory implements ILcdOutputStreamFactory {

  private final OutputStream fOutputStream;

  public TLinWrappingOutputStreamFactory(OutputStream aOutputStream) {
    fOutputStream = aOutputStream;
  }

  @Override
  public OutputStream createOutputStream(String aDestinationName) {
    return new FilterOutputStream(fOutputStream) {
      @Override
      public void write(byte[] aBytes, int aOffset, int aLength) throws IOException {
        out.write(aBytes, aOffset, aLength);
      }

      @Override
      public void close() throws IOException {
        flush();
      }
    };
  }
}
