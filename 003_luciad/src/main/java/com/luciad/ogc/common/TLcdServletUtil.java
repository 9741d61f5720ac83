/*
 * Builds absolute URIs from the parts of a request. resolveServerURI stops at the context path,
 * and resolveServletURI adds the application path. The dispatcher passes the server URI to the
 * exception encoder.
 */
package com.luciad.ogc.common;

/**
 * Utility methods to resolve the URIs of a request.
 */
public class TLcdServletUtil {

  public static String resolveServletURI( ILcdRequest aRequest ) {
    String scheme = aRequest.getScheme();
    String serverName = aRequest.getServerName();
    String serverPort = Integer.toString(aRequest.getServerPort());
    String contextPath = aRequest.getContextPath();
    String applicationPath = aRequest.getApplicationPath();
    return scheme + "://" + serverName + ":" + serverPort + contextPath + applicationPath;
  }

  public static String resolveServerURI( ILcdRequest aRequest ) {
    String scheme = aRequest.getScheme();
    String serverName = aRequest.getServerName();
    String serverPort = Integer.toString(aRequest.getServerPort());
    String contextPath = aRequest.getContextPath();
    return scheme + "://" + serverName + ":" + serverPort + contextPath;
  }
}
