/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYPainterStyle, written from its callers in this project. */
package com.luciad.view.gxy;

import java.awt.Graphics;

/**
 * Sets up a graphics (colour, stroke, paint) to paint an object with.
 */
public interface ILcdGXYPainterStyle {

  void setupGraphics(Graphics aGraphics, Object aObject, int aMode, ILcdGXYContext aContext);
}
