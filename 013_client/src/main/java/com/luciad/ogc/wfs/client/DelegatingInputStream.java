/*
 * Wraps an OgcResponseStream as a plain InputStream, passing every read, skip, mark, reset and
 * availability call straight to it, while close does nothing, so the delegate stays open after
 * this wrapper is closed.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.ogc.common.client.OgcResponseStream;

import java.io.IOException;
import java.io.InputStream;

class DelegatingInputStream extends InputStream {

  final TLcdWFSProxyModel owner;
  final OgcResponseStream delegate;

  DelegatingInputStream(TLcdWFSProxyModel owner, OgcResponseStream delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public int read() throws IOException {
    return delegate.read();
  }

  @Override
  public int available() throws IOException {
    return delegate.available();
  }

  @Override
  public void close() throws IOException {
    // Intentionally does not close the delegate.
  }

  /**
   * The mark position is kept by the delegate, so reset and markSupported answer for the
   * delegate's own buffer.
   */
  @Override
  public synchronized void mark(int readlimit) {
    delegate.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return delegate.markSupported();
  }

  /**
   * Forwarding bulk reads avoids InputStream's default loop of single-byte read calls.
   */
  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    return delegate.read(b, off, len);
  }

  @Override
  public int read(byte[] b) throws IOException {
    return delegate.read(b);
  }

  @Override
  public synchronized void reset() throws IOException {
    delegate.reset();
  }

  @Override
  public long skip(long n) throws IOException {
    return delegate.skip(n);
  }
}
