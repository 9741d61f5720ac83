/*
 * Stand-in for the core SDK licence check, written from its callers in this project.
 * It stays in force: it always refuses.
 */
package com.luciad.util;

public final class TLcdCopyright {

  private TLcdCopyright() {
  }

  /**
   * Checks the licence of the calling component. No licence is available in this build.
   *
   * @throws TLcdLicenseError always
   */
  public static void setCopyright(String aLicense) {
    throw new TLcdLicenseError("No valid licence is available.");
  }
}
