/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYViewXYWorldTransformation, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.shape.ILcdPoint;

import java.awt.Point;

/**
 * The transformation between world coordinates (x to the right, y up) and view pixels (x to the
 * right, y down) of a GXY view.
 */
public interface ILcdGXYViewXYWorldTransformation {

  /** Puts the view location of the world point in aViewPointSFCT. */
  void worldToView(ILcdPoint aWorldPoint, Point aViewPointSFCT);

  /** The number of pixels a world distance takes in the view. */
  double worldToViewDistance(double aWorldDistance);
}
