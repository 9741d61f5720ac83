/* Stand-in for the core SDK class TLcdGML31DirectPositionList, written from its callers in this project. */
package com.luciad.format.gml31.model;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPointList;

import java.util.ArrayList;
import java.util.List;

/**
 * A GML 3.1.1 direct position list (gml:posList): points with the reference (srsName) they are
 * expressed in.
 */
public class TLcdGML31DirectPositionList implements ILcdPointList {

  private final List<ILcdPoint> fPoints = new ArrayList<ILcdPoint>();
  private ILcdModelReference fSrs;

  public ILcdModelReference getSrs() {
    return fSrs;
  }

  public void setSrs(ILcdModelReference aSrs) {
    fSrs = aSrs;
  }

  public int getPointCount() {
    return fPoints.size();
  }

  public ILcdPoint getPoint(int aIndex) {
    return fPoints.get(aIndex);
  }
}
