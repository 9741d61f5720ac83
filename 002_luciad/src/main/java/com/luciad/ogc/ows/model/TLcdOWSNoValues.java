package com.luciad.ogc.ows.model;

/**
 * Marks a domain that allows any value (ows:NoValues in OWS 1.0, ows:AnyValue in OWS 1.1).
 */
public class TLcdOWSNoValues {

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof TLcdOWSNoValues;
  }

  @Override
  public int hashCode() {
    return TLcdOWSNoValues.class.hashCode();
  }
}
