package com.luciad.ogc.ows.model;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The response of an OGC web service request: the body, its MIME type and the transport data of
 * the request.
 */
public class TLcdOWSInputStream extends FilterInputStream {

  private final String fMimeType;
  private final Object fTransportData;

  public TLcdOWSInputStream(String aMimeType, InputStream aInputStream, Object aTransportData) {
    super(aInputStream);
    fMimeType = aMimeType;
    fTransportData = aTransportData;
  }

  public String getMimeType() {
    return fMimeType;
  }

  public Object getTransportData() {
    return fTransportData;
  }
}
