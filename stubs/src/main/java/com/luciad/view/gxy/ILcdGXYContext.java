/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYContext, written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * What a painter gets to paint an object in a GXY view: the view (with its world to view
 * transformation).
 */
public interface ILcdGXYContext {

  ILcdGXYView getGXYView();

  /** The world to view transformation of the view. */
  ILcdGXYViewXYWorldTransformation getGXYViewXYWorldTransformation();
}
