/*
 * Stand-in for the core SDK class of the same name, written from its callers in this project.
 */
package com.luciad.util;

/**
 * Thrown when no licence allows the use of a component. This build has no licence: every check
 * refuses with this error.
 */
public class TLcdLicenseError extends Error {

  public TLcdLicenseError(String aMessage) {
    super(aMessage);
  }
}
