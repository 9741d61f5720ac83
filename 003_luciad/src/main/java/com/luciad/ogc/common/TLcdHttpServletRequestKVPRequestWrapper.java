package com.luciad.ogc.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.jdom.Document;

/**
 * This class wraps an HTTP request so it can be processed by the OGC server classes.
 * <p/>
 * The wrapped object will do the minimal work to process an incoming
 * HTTP request.
 *
 */
public class TLcdHttpServletRequestKVPRequestWrapper implements ILcdKVPRequest, ILcdXMLRequest {
  private HttpServletRequest request;
  private Document xmlDocument;

  /**
   * Construct an object based on a protocol HTTP request wrapping.
   *
   * @param aHttpServletRequest the servlet request once it has been processed for character and URL decoding.
   *
   */
  public TLcdHttpServletRequestKVPRequestWrapper(HttpServletRequest aHttpServletRequest) {
    request = aHttpServletRequest;
  }

  public TLcdHttpServletRequestKVPRequestWrapper(HttpServletRequest aHttpServletRequest, Document aDocument) {
    request = aHttpServletRequest;
    xmlDocument = aDocument;
  }

  @Override
  public String getParameter(String aParameterName) {
    return request.getParameter(aParameterName);
  }

  @Override
  public List getParameterNames() {
    ArrayList names = new ArrayList();
    for (Enumeration namesEnum = request.getParameterNames(); namesEnum.hasMoreElements();) {
      String name = (String)namesEnum.nextElement();
      names.add(name);
    }
    return Collections.unmodifiableList(names);
  }

  @Override
  public String getParameterIgnoreCase(String aParameterName) {
    String value = request.getParameter(aParameterName);
    if (value != null) {
      return value;
    }

    for (Enumeration enum_parameters = request.getParameterNames(); enum_parameters.hasMoreElements();) {
      String param_name = (String)enum_parameters.nextElement();
      if (param_name.equalsIgnoreCase(aParameterName)) {
        return request.getParameter(param_name);
      }
    }

    return null;
  }

  @Override
  public String getProtocol() {
    return request.getProtocol();
  }

  @Override
  public String getScheme() {
    return request.getScheme();
  }

  @Override
  public String getServerName() {
    return request.getServerName();
  }

  @Override
  public int getServerPort() {
    return request.getServerPort();
  }

  @Override
  public String getContextPath() {
    return request.getContextPath();
  }

  @Override
  public String getApplicationPath() {
    return request.getServletPath();
  }

  @Override
  public void removeAttribute(String aAttributeName) {
    request.removeAttribute(aAttributeName);
  }

  @Override
  public void setAttribute(String aAttributeName, Object aAttributeObject) {
    request.setAttribute(aAttributeName, aAttributeObject);
  }

  @Override
  public Document getXMLDocument() {
    return xmlDocument;
  }

  /**
   * Return the value of the header parameter with the given name,
   * or null if it does not currently exist.
   */
  public String getHeader(String aName) {
    return request.getHeader(aName);
  }

  /**
   * Return an enumeration of String headers with given name.
   */
  public Enumeration getHeaders(String aName) {
    return request.getHeaders(aName);
  }

  /**
   * Return an enumeration of String names of all the headers.
   */
  public Enumeration getHeaderNames() {
    return request.getHeaderNames();
  }

  /**
   * Return the value of a header as an integer,
   * or -1 if it does not currently exist.
   */
  public int getIntHeader(String aName) {
    return request.getIntHeader(aName);
  }

  /**
   * Return the value of a header as a long, which is the
   * time in milliseconds since January 1, 1970 GMT. (or -1 if it does not currently exist).
   */
  public long getDateHeader(String aName) {
    return request.getDateHeader(aName);
  }


  /**
   * Allows access to the native HttpServletRequest object to do servlet-specific processing.
   * @return The native HttpServletRequest object.
   */
  public HttpServletRequest getHttpServletRequest() {
    return request;
  }
}
