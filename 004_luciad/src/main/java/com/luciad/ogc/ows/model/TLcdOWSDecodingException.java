package com.luciad.ogc.ows.model;

import java.io.IOException;

/**
 * Thrown when a response of an OGC web service cannot be decoded.
 */
public class TLcdOWSDecodingException extends IOException {

  public TLcdOWSDecodingException(String aMessage) {
    super(aMessage);
  }

  public TLcdOWSDecodingException(Throwable aCause) {
    super(aCause);
  }

  public TLcdOWSDecodingException(String aMessage, Throwable aCause) {
    super(aMessage, aCause);
  }
}
