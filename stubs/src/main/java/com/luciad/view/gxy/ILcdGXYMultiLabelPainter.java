/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYMultiLabelPainter, written from its callers in this project. */
package com.luciad.view.gxy;

import java.awt.Graphics;

/**
 * A label painter that paints several labels for one object.
 */
public interface ILcdGXYMultiLabelPainter extends ILcdGXYLabelPainter2 {

  int getLabelCount(Graphics aGraphics, ILcdGXYContext aContext);
}
