/*
 * Stand-in for the core SDK class of the same name, written from its callers in this project.
 */
package com.luciad.util;

/**
 * Signals that a point or bounds lies outside the domain of a transformation.
 * Its static {@link #internal(byte[])} is a licence check: it stays in force and always refuses.
 */
public class TLcdOutOfBoundsException extends Exception {

  public TLcdOutOfBoundsException() {
  }

  public TLcdOutOfBoundsException(String aMessage) {
    super(aMessage);
  }

  /**
   * Licence check of a guarded component. No licence is available in this build.
   *
   * @throws TLcdLicenseError always
   */
  public static void internal(byte[] aComponent) {
    throw new TLcdLicenseError("No valid licence is available.");
  }
}
