/* Stand-in for the core SDK class TLcdGML31DirectPosition, written from its callers in this project. */
package com.luciad.format.gml31.model;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.shape3D.TLcdXYZPoint;

/**
 * A GML 3.1.1 direct position (gml:pos): a point with the reference (srsName) it is expressed in.
 */
public class TLcdGML31DirectPosition extends TLcdXYZPoint {

  private ILcdModelReference fSrs;

  public TLcdGML31DirectPosition() {
  }

  public TLcdGML31DirectPosition(double aX, double aY, double aZ) {
    super(aX, aY, aZ);
  }

  public ILcdModelReference getSrs() {
    return fSrs;
  }

  public void setSrs(ILcdModelReference aSrs) {
    fSrs = aSrs;
  }
}
