/* Stand-in for the core SDK class TLcdEllipsoid, written from its callers in this project. */
package com.luciad.geodesy;


/** An ellipsoid given by its semi-major axis and inverse flattening; the default is WGS 84. */
public class TLcdEllipsoid implements ILcdEllipsoid {

  public static final TLcdEllipsoid DEFAULT = new TLcdEllipsoid("WGS_1984", 6378137.0, 298.257223563);

  private final String fName;
  private final double fA;
  private final double fF;

  public TLcdEllipsoid() {
    this(DEFAULT.fName, DEFAULT.fA, 1 / DEFAULT.fF);
  }

  public TLcdEllipsoid(String aName, double aA, double aInverseFlattening) {
    fName = aName;
    fA = aA;
    fF = aInverseFlattening == 0 ? 0 : 1 / aInverseFlattening;
  }

  @Override
  public String getName() {
    return fName;
  }

  @Override
  public double getA() {
    return fA;
  }

  @Override
  public String toString() {
    return fName;
  }
}
