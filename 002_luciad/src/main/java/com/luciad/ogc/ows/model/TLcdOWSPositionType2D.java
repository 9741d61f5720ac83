package com.luciad.ogc.ows.model;

/**
 * A two-dimensional position, e.g. a corner of a WGS84 bounding box (longitude, latitude).
 */
public class TLcdOWSPositionType2D extends TLcdOWSPosition {

  public TLcdOWSPositionType2D(double aX, double aY) {
    super(aX, aY);
  }

  public double getX() {
    return getCoordinate(0);
  }

  public double getY() {
    return getCoordinate(1);
  }
}
