package com.luciad.ogc.ows.model;

import java.io.IOException;

/**
 * Thrown when the client and the server share no version of the service.
 */
public class TLcdOWSUnsupportedVersionException extends IOException {

  private final String fVersion;

  public TLcdOWSUnsupportedVersionException(String aVersion) {
    super("Unsupported version: " + aVersion);
    fVersion = aVersion;
  }

  public String getVersion() {
    return fVersion;
  }
}
