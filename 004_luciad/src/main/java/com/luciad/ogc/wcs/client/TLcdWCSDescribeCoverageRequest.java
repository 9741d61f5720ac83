package com.luciad.ogc.wcs.client;

import com.luciad.internal.ogc.common.client.TLinOWSRequestSupport;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

/**
 * Sent by TLcdWCSClient.describeCoverage. Instances come from TLcdWCSClient, which supplies the negotiated
 * VERSION.
 */
public class TLcdWCSDescribeCoverageRequest implements ILcdOWSRequest {
  private final TLinOWSRequestSupport parameters;

  TLcdWCSDescribeCoverageRequest(String version) {
    this.parameters = new TLinOWSRequestSupport();
    parameters.setRequestParameter("VERSION", version);
  }

  public Object getTransportData() {
    return parameters.getTransportData();
  }

  public void setTransportData(Object aTransportData) {
    parameters.setTransportData(aTransportData);
  }

  /**
   * Sets the name of the coverage to describe.
   *
   * @param coverage the name of the coverage
   */
  public void setCoverage(String coverage) {
    // setCoverage and setCoverages both write the COVERAGE key.
    if (coverage == null) {
      throw new NullPointerException("Coverage name must not null");
    }
    parameters.setRequestParameter("COVERAGE", coverage);
  }

  /**
   * Sets the names of the coverages to describe.
   *
   * @param coverages the names of the coverages
   */
  public void setCoverages(String[] coverages) {
    // Validate input
    if (coverages == null) {
      throw new NullPointerException("Coverage array must not be null");
    }
    // The whole array is validated before anything is stored, so a rejected array leaves COVERAGE
    // as it was.
    for (int i = 0; i < coverages.length; i++) {
      if (coverages[i] == null) {
        throw new NullPointerException(String.format("Coverage array must not contain null values: value at index [%d] is 'null'.", i));
      }
    }

    // set input on the parameters
    parameters.setRequestParameter("COVERAGE", (Object[]) coverages);
  }

  @Override
  public Map getKVPEncoding() {
    Map parameterMap = parameters.getKVPEncoding();
    // SERVICE and REQUEST are put on every call and take precedence over same-named entries in the
    // map.
    parameterMap.put("SERVICE", "WCS");
    parameterMap.put("REQUEST", "DescribeCoverage");
    return parameterMap;
  }

  @Override
  public InputStream getXMLEncoding() {
    return null;
  }

  @Override
  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
