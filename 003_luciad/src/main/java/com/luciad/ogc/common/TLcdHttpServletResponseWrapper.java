package com.luciad.ogc.common;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * This class wraps a plain servlet response so it can be processed by the OGC server classes.
 * This class is a thin wrapper that forwards all internal calls directly to the native 
 * servlet response object it wraps.
 *
 */
public class TLcdHttpServletResponseWrapper implements ILcdResponse {
  protected HttpServletResponse fHttpServletResponse;
  private OutputStream outputStream = null; //do not re-initialize this after user called getOutputStream
  protected PrintWriter fWriter = null;

  public boolean containsHeader(String aHeaderName) {
    return fHttpServletResponse.containsHeader(aHeaderName);
  }

  public void setDateHeader(String aHeaderName, long aHeaderValue) {
    fHttpServletResponse.setDateHeader(aHeaderName, aHeaderValue);
  }

  public void addDateHeader(String aHeaderName, long aHeaderValue) {
    fHttpServletResponse.addDateHeader(aHeaderName, aHeaderValue);
  }

  public void setIntHeader(String aHeaderName, int aHeaderValue) {
    fHttpServletResponse.setIntHeader(aHeaderName, aHeaderValue);
  }

  public void addIntHeader(String aHeaderName, int aHeaderValue) {
    fHttpServletResponse.addIntHeader(aHeaderName, aHeaderValue);
  }

  public void setHeader(String aHeaderName, String aHeaderValue) {
    fHttpServletResponse.setHeader(aHeaderName, aHeaderValue);
  }

  public void addHeader(String aHeaderName, String aHeaderValue) {
    fHttpServletResponse.addHeader(aHeaderName, aHeaderValue);
  }

  /**
   * Construct an object based on a protocol HTTP response wrapping
   *
   * @param aHttpServletResponse the native servlet response to be wrapped
   */
  public TLcdHttpServletResponseWrapper(HttpServletResponse aHttpServletResponse) {
    fHttpServletResponse = aHttpServletResponse;
  }

  @Override
  public OutputStream getOutputStream() throws IOException {
    if (outputStream == null) {
      outputStream = fHttpServletResponse.getOutputStream();
    }
    return outputStream;
  }

  @Override
  public void setContentType(String aContentType) {
    fHttpServletResponse.setContentType(aContentType);
  }

  @Override
  public void setContentLength(int aContentLength) {
    fHttpServletResponse.setContentLength(aContentLength);
  }

  public void setStatus(int aStatus) {
    fHttpServletResponse.setStatus(aStatus);
  }

  @Override
  public PrintWriter getWriter() throws IOException {
    if (fWriter == null) {
      fWriter = new PrintWriter(getOutputStream());
    }
    return fWriter;
  }

  @Override
  public void flush() throws IOException {
    if (fWriter != null) {
      fWriter.flush();
    } else if (outputStream != null) {
      outputStream.flush();
    }
  }

  /**
   * Allows access to the native HttpServletResponse object to do servlet-specific processing.
   * @return The native HttpServletResponse object.
   */
  public HttpServletResponse getHttpServletResponse() {
    return fHttpServletResponse;
  }
}
