package com.luciad.ogc.wcs.client;

import com.luciad.internal.ogc.common.client.TLinOWSRequestSupport;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

public class TLcdWCSGetCapabilitiesRequest implements ILcdOWSRequest {
  private final TLinOWSRequestSupport parameters;

  /**
   * During negotiation this carries the candidate version being tried. Otherwise it carries the
   * negotiated one.
   */
  TLcdWCSGetCapabilitiesRequest(String version) {
    this.parameters = new TLinOWSRequestSupport();
    parameters.setRequestParameter("VERSION", version);
  }

  public Object getTransportData() {
    return parameters.getTransportData();
  }

  public void setTransportData(Object aTransportData) {
    parameters.setTransportData(aTransportData);
  }

  @Override
  public Map getKVPEncoding() {
    Map parameterMap = parameters.getKVPEncoding();
    // Fixed keys are put on every call, over any same-named entries.
    parameterMap.put("SERVICE", "WCS");
    parameterMap.put("REQUEST", "GetCapabilities");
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
