package com.luciad.ogc.ows.model;

import java.io.IOException;

/**
 * Thrown when an OGC web service cannot be reached.
 */
public class TLcdOWSTransportException extends IOException {

  public TLcdOWSTransportException(String aMessage) {
    super(aMessage);
  }

  public TLcdOWSTransportException(Throwable aCause) {
    super(aCause);
  }

  public TLcdOWSTransportException(String aMessage, Throwable aCause) {
    super(aMessage, aCause);
  }
}
