package com.luciad.ogc.common;

import java.util.List;

/**
 * Interface for OGC KVP (Key Value Pair) requests.
 * A KVP request is an HTTP GET or POST request
 * which stores request parameters as simple key/value pairs instead of in the XML body.
 *
 */
public interface ILcdKVPRequest extends ILcdRequest {

  /**
   * Returns an <code>java.util.List</code> containing the names
   * of the parameters contained in this request. Returns an empty
   * <code>List</code> if there are no parameters.
   *
   * A parameter name is case sensitive.
   *
   * @return an <code>List</code> containing the names
   * of the parameters as <code>String</code>s or an empty
   * <code>List</code> if the request has no parameters.
   */
  public List getParameterNames();

  /**
   * Return the value of a request parameter as a String,
   * or null if the parameter does not currently exist.
   *
   * @param param name of a request parameter.
   * @return the value for that request parameter as a string.
   */
  public String getParameter(String param);

  /**
   * Return the value of a request parameter as a String,
   * or null if the parameter does not exist.  Parameter names
   * are case insensitive.  If there are multiple parameters
   * that match <code>param</code> ignoring case, then an
   * arbitrary one is returned.
   *
   * @param param name of a request parameter.
   * @return the value for that request parameter as a string.
   */
  public String getParameterIgnoreCase(String param);
}
