/* Stand-in for the core SDK interface com.luciad.transformation.ILcdModelXYWorldTransformation, written from its callers in this project. */
package com.luciad.transformation;

import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;
import com.luciad.util.TLcdOutOfBoundsException;

/**
 * The transformation from model coordinates to the world (x, y) coordinates of a map view.
 */
public interface ILcdModelXYWorldTransformation {

  void modelToWorld(ILcdPoint aModelPoint, ILcd2DEditablePoint aWorldPointSFCT) throws TLcdOutOfBoundsException;
}
