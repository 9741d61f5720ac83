/* Stand-in for the core SDK class com.luciad.format.gml31.model.TLcdGML31Envelope, written from its callers in this project. */
package com.luciad.format.gml31.model;

import com.luciad.model.ILcdModelReference;

/** A GML 3.1.1 envelope: the reference it is expressed in (srs). */
public class TLcdGML31Envelope {
  private ILcdModelReference fSrs;

  public ILcdModelReference getSrs() { return fSrs; }

  public void setSrs(ILcdModelReference aSrs) { fSrs = aSrs; }
}
