/* Stand-in for the core SDK class TLcdNoBoundsException, written from its callers in this project. */
package com.luciad.util;

/** Signals that an object has no bounds in a reference. */
public class TLcdNoBoundsException extends Exception {

  public TLcdNoBoundsException() {
  }

  public TLcdNoBoundsException(String aMessage) {
    super(aMessage);
  }
}
