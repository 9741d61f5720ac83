package com.luciad.ogc.common;

/**
 * <p>
 * An <code>ILcdRequestHandler</code> is called as a callback
 * by <code>ALcdOGCCommandDispatcher</code> when a KVP or an XML request is dispatched to it.
 * </p>
 *
 */
public interface ILcdRequestHandler {
  /**
   * Called when a KVP request is dispatched.
   *
   * @param aRequest an OGC request object
   * @param aResponse an OGC response object
   */
  public void handleRequest( ILcdKVPRequest aRequest, ILcdResponse aResponse ) throws TLcdOGCServiceException;

  /**
   * Called when an XML request is dispatched.
   *
   * @param aRequest an OGC request object
   * @param aResponse an OGC response object
   */
  public void handleRequest( ILcdXMLRequest aRequest, ILcdResponse aResponse ) throws TLcdOGCServiceException;
}
