/*
 * Builds a WFS GetCapabilities request in two parallel forms: key-value parameters and payload
 * held in a WfsRequestWriter, and a GetCapabilitiesXMLRequest that encode streams through that
 * writer. The versioned constructor sets service and version on both forms, getParameters adds
 * SERVICE and REQUEST to the writer's map, and resolve returns null.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.GetCapabilitiesXMLRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

/**
 * Represents a WFS GetCapabilities request. A request is constructed using a {@link com.luciad.ogc.wfs.client.WfsClient} object and can subsequently be executed.
 *
 * A GetCapabilities request has the following properties:
 * <ul>
 * <li>A payload.</li>
 * </ul>
 */
public class GetCapabilitiesRequest implements com.luciad.ogc.ows.client.OWSRequest {

  private WfsRequestWriter parameters;
  private GetCapabilitiesXMLRequest capabilitiesRequest;

  GetCapabilitiesRequest(String aVersion) {
    parameters = new WfsRequestWriter();
    capabilitiesRequest = new GetCapabilitiesXMLRequest();
    capabilitiesRequest.setService("WFS");
    capabilitiesRequest.setVersion(aVersion);
    // Version "2.0.0" is sent under ACCEPTVERSIONS and every other version under VERSION; a null
    // aVersion throws NullPointerException here.
    if (aVersion.equals("2.0.0")) {
      parameters.setParameter("ACCEPTVERSIONS", aVersion);
    } else {
      parameters.setParameter("VERSION", aVersion);
    }
  }

  /**
   * Sets no service or version on either form, so the XML request carries neither.
   */
  GetCapabilitiesRequest() {
    parameters = new WfsRequestWriter();
    capabilitiesRequest = new GetCapabilitiesXMLRequest();
  }

  public Object getPayload() {
    return parameters.getPayload();
  }

  public void setPayload(Object aPayload) {
    parameters.setPayload(aPayload);
  }

  public Map getParameters() {
    Map result = parameters.getParameters();
    // Put after reading the writer's map, so these values replace any SERVICE or REQUEST key it
    // already holds.
    result.put("SERVICE", "WFS");
    result.put("REQUEST", "GetCapabilities");
    return result;
  }

  public InputStream encode() {
    getParameters();
    return parameters.toStream(capabilitiesRequest);
  }

  public URI resolve(URI aBaseUri) {
    return null;
  }
}
