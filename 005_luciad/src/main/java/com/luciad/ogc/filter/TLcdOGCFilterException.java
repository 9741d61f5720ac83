package com.luciad.ogc.filter;

/**
 * This exception is thrown when a filter node could not be decoded.
 */
public class TLcdOGCFilterException extends Exception {

  /**
   * Carries only a message, with no cause attached.
   */
  public TLcdOGCFilterException(String aMessage) {
    super(aMessage);
  }
}
