/* Stand-in for a core SDK path class (a path in view coordinates), written from its callers in this project. */
package com.luciad.view.gxy;

import java.awt.geom.Path2D;

/**
 * A path of view points that painters append their outline to, as a java.awt path.
 */
public class AWTPath implements GXYPath {

  private final Path2D.Double fPath;
  private final int fMinCoordinate;
  private final int fMaxCoordinate;

  /**
   * @param aCapacity      the number of points to make room for
   * @param aSubPathCount  the number of sub-paths to make room for
   * @param aMinCoordinate the smallest view coordinate kept; smaller ones are clipped to it
   * @param aMaxCoordinate the largest view coordinate kept; larger ones are clipped to it
   */
  public AWTPath(int aCapacity, int aSubPathCount, int aMinCoordinate, int aMaxCoordinate) {
    fPath = new Path2D.Double(Path2D.WIND_EVEN_ODD, Math.max(aCapacity, 2));
    fMinCoordinate = aMinCoordinate;
    fMaxCoordinate = aMaxCoordinate;
  }

  private double clip(double aValue) {
    return Math.max(fMinCoordinate, Math.min(fMaxCoordinate, aValue));
  }

  public void moveTo(double aX, double aY) {
    fPath.moveTo(clip(aX), clip(aY));
  }

  public void lineTo(double aX, double aY) {
    fPath.lineTo(clip(aX), clip(aY));
  }

  public void closePath() {
    fPath.closePath();
  }

  /** The path as a java.awt shape. */
  public java.awt.Shape getShape() {
    return fPath;
  }
}
