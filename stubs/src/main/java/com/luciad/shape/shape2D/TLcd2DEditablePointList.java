/* Stand-in for the core SDK class TLcd2DEditablePointList, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPointList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list of 2D points. */
public class TLcd2DEditablePointList implements ILcdPointList {

  private final List<ILcd2DEditablePoint> fPoints;

  public TLcd2DEditablePointList() {
    fPoints = new ArrayList<>();
  }

  public TLcd2DEditablePointList(ILcd2DEditablePoint[] aPoints, boolean aClone) {
    fPoints = new ArrayList<>();
    for (ILcd2DEditablePoint point : aPoints) {
      fPoints.add(aClone ? point.cloneAs2DEditablePoint() : point);
    }
  }

  @Override
  public int getPointCount() {
    return fPoints.size();
  }

  @Override
  public ILcdPoint getPoint(int aIndex) {
    return fPoints.get(aIndex);
  }

  @Override
  public String toString() {
    return Arrays.toString(fPoints.toArray());
  }
}
