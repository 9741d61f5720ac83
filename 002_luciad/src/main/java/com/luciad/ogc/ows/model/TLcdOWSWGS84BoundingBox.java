/*
 * Pairs two corner positions, both null when the no-argument constructor is used.
 */
package com.luciad.ogc.ows.model;

/**
 * A bounding box in WGS 84 longitude/latitude (urn:ogc:def:crs:OGC:2:84): lower and upper corner.
 */
public class TLcdOWSWGS84BoundingBox {

  private TLcdOWSPosition fLowerCorner;
  private TLcdOWSPosition fUpperCorner;

  public TLcdOWSWGS84BoundingBox() {
  }

  public TLcdOWSWGS84BoundingBox(TLcdOWSPosition aLowerCorner, TLcdOWSPosition aUpperCorner) {
    // The corners are kept by reference and not checked against each other, so a lower corner
    // above the upper one is accepted.
    fLowerCorner = aLowerCorner;
    fUpperCorner = aUpperCorner;
  }

  public TLcdOWSPosition getLowerCorner() {
    return fLowerCorner;
  }

  public void setLowerCorner(TLcdOWSPosition aLowerCorner) {
    fLowerCorner = aLowerCorner;
  }

  public TLcdOWSPosition getUpperCorner() {
    return fUpperCorner;
  }

  public void setUpperCorner(TLcdOWSPosition aUpperCorner) {
    fUpperCorner = aUpperCorner;
  }

  @Override
  public String toString() {
    // Uses each corner's own text, for example WGS84BoundingBox[-10.0 35.0, 30.0 70.0]; an unset
    // corner prints as null.
    return "WGS84BoundingBox[" + fLowerCorner + ", " + fUpperCorner + "]";
  }
}
