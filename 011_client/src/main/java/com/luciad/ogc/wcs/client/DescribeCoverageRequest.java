package com.luciad.ogc.wcs.client;

import com.luciad.internal.ogc.client.transport.RequestParameters;
import com.luciad.ogc.common.client.Request;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

/**
 * Sent by WcsClient.describeCoverage. Instances come from WcsClient, which supplies the negotiated
 * VERSION.
 */
public class DescribeCoverageRequest implements Request {
  private final RequestParameters parameters;

  DescribeCoverageRequest(String version) {
    this.parameters = new RequestParameters();
    parameters.setParameter("VERSION", version);
  }

  public Object getRequestContext() {
    return parameters.getRequestContext();
  }

  public void setRequestContext(Object aRequestContext) {
    parameters.setRequestContext(aRequestContext);
  }

  /**
   * Sets the name of the coverage to describe.
   *
   * @param coverage the name of the coverage
   */
  public void setCoverageName(String coverage) {
    // setCoverageName and setCoverageNames both write the COVERAGE key.
    if (coverage == null) {
      throw new NullPointerException("Coverage name must not null");
    }
    parameters.setParameter("COVERAGE", coverage);
  }

  /**
   * Sets the names of the coverages to describe.
   *
   * @param coverages the names of the coverages
   */
  public void setCoverageNames(String[] coverages) {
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
    parameters.setParameterValues("COVERAGE", (Object[]) coverages);
  }

  @Override
  public Map getParameters() {
    Map parameterMap = parameters.getParameters();
    // SERVICE and REQUEST are put on every call and take precedence over same-named entries in the
    // map.
    parameterMap.put("SERVICE", "WCS");
    parameterMap.put("REQUEST", "DescribeCoverage");
    return parameterMap;
  }

  @Override
  public InputStream getBody() {
    return null;
  }

  @Override
  public URI createURI(URI aBaseURI) {
    return null;
  }
}
