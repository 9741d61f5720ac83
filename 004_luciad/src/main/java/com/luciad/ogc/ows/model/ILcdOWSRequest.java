package com.luciad.ogc.ows.model;

import java.io.InputStream;
import java.net.URI;
import java.util.Map;

/**
 * A request to an OGC web service. A transport sends it in one of its encodings: key-value pairs
 * (HTTP GET), an XML document (HTTP POST) or a REST URI.
 */
public interface ILcdOWSRequest {

  /**
   * @return data for the transport (e.g. credentials), or null
   */
  Object getTransportData();

  /**
   * @return the request as key-value pairs (upper case keys, String values), or null if the
   * request has no KVP encoding
   */
  Map getKVPEncoding();

  /**
   * @return the request as an XML document, or null if the request has no XML encoding
   */
  InputStream getXMLEncoding();

  /**
   * @param aBaseURI the URI of the service operation
   * @return the request as a URI, or null if the request has no REST encoding
   */
  URI getRestEncoding(URI aBaseURI);
}
