/* Stand-in for the core SDK interface ILcd2DBoundsIndexedModel, written from its callers in this project. */
package com.luciad.model;

import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdFunction;

/** A model of bounded elements that can be queried by a 2D area. */
public interface ILcd2DBoundsIndexedModel extends ILcdModel, ILcdBounded {

  /**
   * Applies the function to each element whose bounds interact with the given bounds, until the
   * function returns false. Returns the number of elements the function was applied to.
   */
  int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunction, double aPrecisionX, double aPrecisionY);

  int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunction, double aPrecisionX, double aPrecisionY,
                              double aMinSizeX, double aMinSizeY, boolean aIncludePoints);
}
