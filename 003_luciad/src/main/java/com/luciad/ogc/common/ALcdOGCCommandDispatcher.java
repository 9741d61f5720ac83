package com.luciad.ogc.common;

import java.io.IOException;

/**
 * <p>Class <code>ALcdOGCCommandDispatcher</code> allows to register
 * and dispatch OGC XML and KVP commands to handling classes.
 * Request handling is delegated to request handler instances which implement
 * ILcdRequestHandler interface.
 * </p>
 *
 */
public abstract class ALcdOGCCommandDispatcher {

  /**
   * Registers a request handler for the given OGC service and request name.
   *
   * @param aServiceName  the OGC service abbreviation (WMS, WMTS, WFS, ...)
   * @param aRequestName  the OGC request abbreviation (GetCapabilities, GetMap, ...)
   * @param aRequestHandler the request handler handling requests with the given ids
   */
  public abstract void registerRequestHandler(String aServiceName, String aRequestName, ILcdRequestHandler aRequestHandler);

  /**
   * Dispatches requests
   *
   * @exception java.io.IOException when an I/O error is encountered by the dispatched handler
   */
  public abstract void handleKVPRequest(ILcdKVPRequest aKVPRequest, ILcdResponse aResponse) throws IOException;

  public abstract void handleXMLRequest(ILcdXMLRequest aXMLRequest, ILcdResponse aResponse) throws IOException;
}
