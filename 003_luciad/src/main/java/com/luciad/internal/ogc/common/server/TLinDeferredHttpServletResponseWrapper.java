package com.luciad.internal.ogc.common.server;

import com.luciad.internal.ogc.util.TLinFileByteArrayOutputStream;
import com.luciad.ogc.common.TLcdHttpServletResponseWrapper;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * <code>TLinDeferredHttpServletResponseWrapper</code> is a <code>TLcdHttpServletResponseWrapper</code>
 * that can be used to buffer responses.
 * The wrapper writes the response to a buffer before flushing it to the client.
 */
public class TLinDeferredHttpServletResponseWrapper extends TLcdHttpServletResponseWrapper {
  private final TLinFileByteArrayOutputStream buffer = new TLinFileByteArrayOutputStream();

  /**
   * Create a new wrapper.
   *
   * @param aHttpServletResponse the response to wrap.
   */
  public TLinDeferredHttpServletResponseWrapper(HttpServletResponse aHttpServletResponse) {
    super(aHttpServletResponse);
  }

  @Override
  public OutputStream getOutputStream() throws IOException {
    return buffer;
  }

  @Override
  public void flush() throws IOException {
    if (fWriter != null) {
      fWriter.flush();
    }

    buffer.close();

    this.setContentLength((int) buffer.getLength());
    buffer.copyToStream(fHttpServletResponse.getOutputStream());
    buffer.release();

    fHttpServletResponse.getOutputStream().flush();
  }

  /**
   * Cleans up the response, emptying the buffer.
   *
   * @throws java.io.IOException when the buffer is not accessible.
   */
  public void purge() throws IOException {
    fWriter = null;
    buffer.purge();
  }
}
