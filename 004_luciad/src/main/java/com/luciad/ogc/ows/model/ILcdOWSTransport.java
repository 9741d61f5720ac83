package com.luciad.ogc.ows.model;

import java.net.URI;

/**
 * Sends OGC web service requests to a server and hands back the response.
 */
public interface ILcdOWSTransport {

  /**
   * Sends the request to the endpoint that the operation lists.
   *
   * @return the response body with its MIME type
   */
  TLcdOWSInputStream performRequest(TLcdOWSOperation aOperation, ILcdOWSRequest aRequest) throws TLcdOWSTransportException;

  /**
   * @return a DCP through which this transport reaches the given URI
   */
  TLcdOWSDCP createDCP(URI aURI);

  /**
   * @return whether this transport can reach the given URI
   */
  boolean isCompatibleURI(URI aURI);
}
