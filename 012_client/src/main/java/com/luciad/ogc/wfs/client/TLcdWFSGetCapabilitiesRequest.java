/*
 * Builds a WFS GetCapabilities request in two forms at once: a KVP parameter set held by the
 * request encoder and an XML model object. The versioned constructor fills both; getKVPEncoding
 * adds SERVICE and REQUEST to the encoder's map, and getXMLEncoding encodes the model.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetCapabilities;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

/**
 * <p>
 * Class representing a WFS GetCapabilities request.
 * </p>
 */
public class TLcdWFSGetCapabilitiesRequest implements ILcdOWSRequest {

  // Request base
  private WfsRequestEncoder requestBase = new WfsRequestEncoder();
  private TLinWFSGetCapabilities capabilities = new TLinWFSGetCapabilities();

  TLcdWFSGetCapabilitiesRequest(String aVersion) {
    capabilities.setService("WFS");
    capabilities.addAcceptVersion(aVersion);
    // Only the exact string "2.0.0" goes under ACCEPTVERSIONS; any other version, such as "1.1.0",
    // is sent as VERSION.
    if (aVersion.equals("2.0.0")) {
      requestBase.setRequestParameter("ACCEPTVERSIONS", aVersion);
    } else {
      requestBase.setRequestParameter("VERSION", aVersion);
    }
  }

  /**
   * Leaves the model without service or accept version and sets no version parameter.
   */
  TLcdWFSGetCapabilitiesRequest() {
  }

  public Object getTransportData() {
    return requestBase.getTransportData();
  }

  public void setTransportData(Object aTransportData) {
    requestBase.setTransportData(aTransportData);
  }

  /**
   * Return the KVP encoding.
   * @return a {@code Map} which can be used to create a KVP encoding
   */
  public Map getKVPEncoding() {
    Map kvp = requestBase.getKVPEncoding();
    kvp.put("SERVICE", "WFS");
    kvp.put("REQUEST", "GetCapabilities");

    return kvp;
  }

  public InputStream getXMLEncoding() {
    // The XML body comes from the model filled in the constructor, not from this map.
    getKVPEncoding();

    return requestBase.encode(capabilities);
  }

  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
