/* Stand-in for the core SDK class TLcdGeodeticReference, written from its callers in this project. */
package com.luciad.reference;

import com.luciad.geodesy.ILcdGeodeticDatum;
import com.luciad.geodesy.TLcdGeodeticDatum;

/** A geodetic reference (lon/lat degrees) on a datum; WGS 84 by default. */
public class TLcdGeodeticReference implements ILcdGeodeticReference {

  private final ILcdGeodeticDatum fGeodeticDatum;

  public TLcdGeodeticReference() {
    this(new TLcdGeodeticDatum());
  }

  public TLcdGeodeticReference(ILcdGeodeticDatum aGeodeticDatum) {
    fGeodeticDatum = aGeodeticDatum;
  }

  @Override
  public ILcdGeodeticDatum getGeodeticDatum() {
    return fGeodeticDatum;
  }

  @Override
  public com.luciad.shape.shape3D.ILcd3DEditablePoint makeModelPoint() {
    return new com.luciad.shape.shape3D.TLcdLonLatHeightPoint();
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof TLcdGeodeticReference && ((TLcdGeodeticReference) aObject).fGeodeticDatum.equals(fGeodeticDatum);
  }

  @Override
  public int hashCode() {
    return fGeodeticDatum.hashCode();
  }

  @Override
  public Object clone() {
    return new TLcdGeodeticReference(fGeodeticDatum);
  }

  @Override
  public String toString() {
    return "TLcdGeodeticReference[" + fGeodeticDatum + "]";
  }
}
