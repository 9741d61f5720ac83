/* Stand-in for the core SDK interface ILcdBounded, written from its callers in this project. */
package com.luciad.shape;

/** Something with a bounding box. */
public interface ILcdBounded {
  ILcdBounds getBounds();
}
