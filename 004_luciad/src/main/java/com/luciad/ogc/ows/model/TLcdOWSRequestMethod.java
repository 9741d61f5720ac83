package com.luciad.ogc.ows.model;

/**
 * One request method (GET or POST) of a DCP: the URL to send the request to.
 */
public class TLcdOWSRequestMethod implements Cloneable {

  private String fHref;

  public TLcdOWSRequestMethod() {
  }

  public TLcdOWSRequestMethod(String aHref) {
    fHref = aHref;
  }

  public String getHref() {
    return fHref;
  }

  public void setHref(String aHref) {
    fHref = aHref;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return fHref;
  }
}
