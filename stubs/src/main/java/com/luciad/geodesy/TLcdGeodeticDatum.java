/* Stand-in for the core SDK class TLcdGeodeticDatum, written from its callers in this project. */
package com.luciad.geodesy;

/** A geodetic datum; the default one is WGS 84. */
public class TLcdGeodeticDatum implements ILcdGeodeticDatum {

  private final String fName;
  private final ILcdEllipsoid fEllipsoid;

  public TLcdGeodeticDatum() {
    this("WGS_1984", TLcdEllipsoid.DEFAULT);
  }

  public TLcdGeodeticDatum(String aName, ILcdEllipsoid aEllipsoid) {
    fName = aName;
    fEllipsoid = aEllipsoid;
  }

  @Override
  public String getName() {
    return fName;
  }

  @Override
  public ILcdEllipsoid getEllipsoid() {
    return fEllipsoid;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof TLcdGeodeticDatum && ((TLcdGeodeticDatum) aObject).fName.equals(fName);
  }

  @Override
  public int hashCode() {
    return fName.hashCode();
  }

  @Override
  public String toString() {
    return fName;
  }
}
