package com.luciad.ogc.wcs.client;

import com.luciad.internal.ogc.client.transport.RequestParameters;
import com.luciad.ogc.common.client.Request;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

public class GetCapabilitiesRequest implements Request {
  private final RequestParameters parameters;

  /**
   * During negotiation this carries the candidate version being tried. Otherwise it carries the
   * negotiated one.
   */
  GetCapabilitiesRequest(String version) {
    this.parameters = new RequestParameters();
    parameters.setParameter("VERSION", version);
  }

  public Object getRequestContext() {
    return parameters.getRequestContext();
  }

  public void setRequestContext(Object aRequestContext) {
    parameters.setRequestContext(aRequestContext);
  }

  @Override
  public Map getParameters() {
    Map parameters = this.parameters.getParameters();
    // Fixed keys are put on every call, over any same-named entries.
    parameters.put("SERVICE", "WCS");
    parameters.put("REQUEST", "GetCapabilities");
    return parameters;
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
