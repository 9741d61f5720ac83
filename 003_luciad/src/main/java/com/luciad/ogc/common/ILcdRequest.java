package com.luciad.ogc.common;

/**
 * This interface is used as a kind of generic request,
 * which can be implemented by the server as a thin wrapper of a servlet request
 * or a true request; such as for example an HTTP request.
 *
 */
public interface ILcdRequest {

  /**
   * Returns the name and version of the protocol the request uses.
   *
   * @see javax.servlet.ServletRequest
   */
  public String getProtocol();

  /**
   * Returns the name of the scheme used to make this request,
   * for example, <code>http</code>, <code>https</code>, or <code>ftp</code>.
   *
   * @see javax.servlet.ServletRequest
   */
  public String getScheme();

  /**
   * Returns the host name of the server which received the request.
   *
   * @see javax.servlet.ServletRequest
   */
  public String getServerName();

  /**
   * Returns the port number on which the request was received.
   *
   * @see javax.servlet.ServletRequest
   */
  public int getServerPort();

  /**
   * Returns the portion of the requested URI that indicates the context
   * of the request.
   *
   * @see javax.servlet.http.HttpServletRequest
   */
  public String getContextPath();

  /**
   * Returns that part of this request's URL that calls the application.
   *
   * @see javax.servlet.http.HttpServletRequest
   */
  public String getApplicationPath();

  /**
   * The removeAttribute method removes an attribute from the internal
   * list of attributes.
   *
   * @param name The name of the attribute to remove.
   */
  public void removeAttribute(String name);

  /**
   * The setAttribute method allows objects to be stored as attributes of the
   * request.
   *
   * @param name  The name of the attribute
   * @param value The object value of the attribute.
   */
  public void setAttribute(java.lang.String name, java.lang.Object value);


}
