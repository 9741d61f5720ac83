/* Stand-in for the core SDK class com.luciad.format.gml31.model.TLcdGML31AbstractGeometry, written from its callers in this project. */
package com.luciad.format.gml31.model;

import com.luciad.model.ILcdModelReference;

/** Base of the GML 3.1.1 geometries: the reference they are expressed in (srs). */
public abstract class TLcdGML31AbstractGeometry {
  private ILcdModelReference fSrs;

  public ILcdModelReference getSrs() { return fSrs; }

  public void setSrs(ILcdModelReference aSrs) { fSrs = aSrs; }
}
