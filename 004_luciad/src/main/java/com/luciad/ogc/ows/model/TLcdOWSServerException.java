package com.luciad.ogc.ows.model;

import java.io.IOException;

/**
 * Thrown when an OGC web service answers with an exception report.
 */
public class TLcdOWSServerException extends IOException {

  private final TLcdOWSExceptionReport fExceptionReport;

  public TLcdOWSServerException(TLcdOWSExceptionReport aExceptionReport) {
    super(String.valueOf(aExceptionReport));
    fExceptionReport = aExceptionReport;
  }

  public TLcdOWSExceptionReport getExceptionReport() {
    return fExceptionReport;
  }
}
