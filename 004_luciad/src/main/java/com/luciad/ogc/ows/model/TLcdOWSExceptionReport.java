package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An OGC exception report sent by a server instead of the requested response.
 */
public class TLcdOWSExceptionReport {

  private String fVersion;
  private final List<TLcdOWSException> fExceptions = new ArrayList<>();

  public TLcdOWSExceptionReport() {
  }

  public String getVersion() {
    return fVersion;
  }

  public void setVersion(String aVersion) {
    fVersion = aVersion;
  }

  public void addException(TLcdOWSException aException) {
    fExceptions.add(aException);
  }

  public int getExceptionCount() {
    return fExceptions.size();
  }

  public TLcdOWSException getException(int aIndex) {
    return fExceptions.get(aIndex);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("Exception report");
    for (TLcdOWSException exception : fExceptions) {
      builder.append(": ").append(exception);
    }
    return builder.toString();
  }
}
