/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYContext, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.transformation.ILcdModelXYWorldTransformation;

/**
 * What a painter gets to paint an object in a GXY view: the view, the layer, the transformations
 * from model to world to view coordinates, and the current mouse location (for touch tests).
 */
public interface ILcdGXYContext {

  ILcdGXYView getGXYView();

  ILcdGXYLayer getGXYLayer();

  /** The world to view transformation of the view. */
  ILcdGXYViewXYWorldTransformation getGXYViewXYWorldTransformation();

  /** The same as getGXYViewXYWorldTransformation. */
  default ILcdGXYViewXYWorldTransformation getWorldToViewTransformation() {
    return getGXYViewXYWorldTransformation();
  }

  /** The transformation from the layer's model coordinates to world coordinates. */
  ILcdModelXYWorldTransformation getModelToWorldTransformation();

  /** The mouse location in view pixels. */
  int getX();

  int getY();

  /** How far the mouse has been dragged, in view pixels. */
  int getDeltaX();

  int getDeltaY();
}
