package com.luciad.internal.ogc.wcs.client;

import com.luciad.internal.ogc.common.client.TLinOWSRequestSupport;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

/**
 * Represents an OGC Web Coverage Service (WCS) <code>DescribeCoverage</code> request. Only the OGC KVP request encoding is supported for this
 * request.
 */
public class TLinWCSDescribeCoverageRequest implements ILcdOWSRequest {

  private TLinOWSRequestSupport requestSupport;

  /**
   * Package-private so requests carry the client's negotiated version. VERSION must be non-null
   * because the coverage setters call toString on it.
   */
  TLinWCSDescribeCoverageRequest(String aVersion) {
    this.requestSupport = new TLinOWSRequestSupport();
    this.requestSupport.setRequestParameter("VERSION", aVersion);
  }

  public Object getTransportData() {
    return requestSupport.getTransportData();
  }

  public void setTransportData(Object aTransportData) {
    requestSupport.setTransportData(aTransportData);
  }

  /**
   * Sets the coverage to describe.
   *
   * @param aCoverageName the coverage name
   */
  public void setCoverage(String aCoverageName) {
    if (aCoverageName == null) {
      throw new NullPointerException("Coverage name must not null");
    }

    // WCS 2.x identifies coverages through COVERAGEID, older versions through COVERAGE.
    if (requestSupport.getRequestParameter("VERSION").toString().startsWith("2")) {
      requestSupport.setRequestParameter("COVERAGEID", aCoverageName);
    } else {
      requestSupport.setRequestParameter("COVERAGE", aCoverageName);
    }
  }

  /**
   * Sets the coverages to describe.
   *
   * @param aCoverages an array of coverage names
   */
  public void setCoverages(String[] aCoverages) {
    if (aCoverages == null) {
      throw new NullPointerException("Coverage array must not be null");
    }

    // Every entry is checked before any parameter is set, so a null entry leaves the request
    // unchanged.
    for (String coverage : aCoverages) {
      if (coverage == null) {
        throw new NullPointerException("Coverage array must not contain null values");
      }
    }

    if (requestSupport.getRequestParameter("VERSION").toString().startsWith("2")) {
      // The cast passes the names as an Object array rather than as a single value.
      requestSupport.setRequestParameter("COVERAGEID", (Object[]) aCoverages);
    } else {
      requestSupport.setRequestParameter("COVERAGE", (Object[]) aCoverages);
    }
  }

  public Map getKVPEncoding() {
    Map map = requestSupport.getKVPEncoding();
    // Put after the support encoding, so SERVICE and REQUEST override any same-named parameters.
    map.put("SERVICE", "WCS");
    map.put("REQUEST", "DescribeCoverage");
    return map;
  }

  public InputStream getXMLEncoding() {
    return null;
  }

  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
