/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYView, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.shape.ILcdBounds;
import com.luciad.view.ILcdXYWorldReference;
import com.luciad.view.TLcdMapScale;

import java.awt.Graphics;

/**
 * A GXY map view: it paints into an image through its world to view transformation.
 */
public interface ILcdGXYView {

  ILcdGXYViewXYWorldTransformation getWorldTransformation();

  /** The reference of the world coordinates, or null when the view has none. */
  ILcdXYWorldReference getXYWorldReference();

  /** The scale: view pixels per world unit. */
  double getScale();

  /** The world bounds the view shows. */
  ILcdBounds getBounds();

  /** The map scale (1 : denominator) at the given location of the view. */
  TLcdMapScale getMapScale(TLcdMapScale.ScaleLocation aLocation);

  /** The graphics the view paints on. */
  Graphics getGraphics();
}
