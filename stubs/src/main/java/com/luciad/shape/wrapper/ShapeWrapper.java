/* Stand-in for a core SDK shape interface (a shape that wraps another one), written from its callers in this project. */
package com.luciad.shape.wrapper;

import com.luciad.shape.ILcdShape;

/**
 * A shape that wraps another shape, e.g. to add properties to it.
 */
public interface ShapeWrapper {

  /** The wrapped shape. */
  ILcdShape getBaseShape();
}
