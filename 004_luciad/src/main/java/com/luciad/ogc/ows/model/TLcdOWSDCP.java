/*
 * Holds the optional HTTP endpoints through which an operation is reached, and copies them deeply
 * on clone.
 */
package com.luciad.ogc.ows.model;

/**
 * A distributed computing platform through which an operation is reached (only HTTP).
 */
public class TLcdOWSDCP implements Cloneable {

  private TLcdOWSHTTP fHTTP;

  public TLcdOWSDCP() {
  }

  public TLcdOWSDCP(TLcdOWSHTTP aHTTP) {
    fHTTP = aHTTP;
  }

  public TLcdOWSHTTP getHTTP() {
    return fHTTP;
  }

  public void setHTTP(TLcdOWSHTTP aHTTP) {
    fHTTP = aHTTP;
  }

  @Override
  public Object clone() {
    try {
      TLcdOWSDCP clone = (TLcdOWSDCP) super.clone();
      // A null HTTP part stays null; otherwise the clone gets its own copy, so editing its
      // endpoint lists leaves this DCP unchanged.
      clone.fHTTP = fHTTP == null ? null : (TLcdOWSHTTP) fHTTP.clone();
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
