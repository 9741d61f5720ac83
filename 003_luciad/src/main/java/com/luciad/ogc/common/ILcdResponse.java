package com.luciad.ogc.common;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Default interface for OGC responses.
 * You can use OutputStream or Printwriter to write to the response. This
 * is a generic response interface that can be implemented by the server
 * as a thin wrapper of a response or some true response, such as
 * a Http response.
 *
 */
public interface ILcdResponse {

  /**
   * Returns an <code>OutputStream</code> of the response.
   * This stream can be used to write an encoded model,
   * an image or anything that can be transmitted as a <code>byte</code> stream.
   *
   * @exception java.io.IOException when an I/O error has occurred when creating the output stream.
   */
  public OutputStream getOutputStream() throws IOException;

  /**
   * Sets the content-type of this response for the generated response.
   *
   * @param aContentType the content-type of this response for the generated response.
   */
  public void setContentType(String aContentType);

  /**
   * Sets the content-length of this response for the generated response.
   *
   * @param aContentLength the content-length of this response for the generated response.
   */
  public void setContentLength(int aContentLength);

  /**
   * Returns a <code>PrintWriter</code> of the response.
   * This stream can be used to write characters to the response.
   *
   * @exception java.io.IOException the <code>IOException</code>
   */
  public PrintWriter getWriter() throws IOException;

  /**
   * Flushes the buffer of this response.
   *
   * @exception java.io.IOException the <code>IOException</code>
   */
  public void flush() throws IOException;

}
