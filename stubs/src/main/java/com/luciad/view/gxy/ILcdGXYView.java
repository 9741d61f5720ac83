/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYView, written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * A GXY map view: it paints into an image through its world to view transformation.
 */
public interface ILcdGXYView {

  ILcdGXYViewXYWorldTransformation getWorldTransformation();

  /** The reference of the world coordinates, or null when the view has none. */
  com.luciad.view.ILcdXYWorldReference getXYWorldReference();
}
