/*
 * Stand-in for the core SDK class com.luciad.internal.io.TLinNoCloseInputStream, written from its callers in this project.
 */
package com.luciad.internal.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Passes reads to the wrapped stream but does not close it.
 */
public class TLinNoCloseInputStream extends FilterInputStream {

  public TLinNoCloseInputStream(InputStream aInputStream) {
    super(aInputStream);
  }

  @Override
  public void close() {
    // the wrapped stream stays open
  }
}
