/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYLabelPainter2, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.util.TLcdNoBoundsException;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A label painter that can also say whether a point touches the label.
 */
public interface ILcdGXYLabelPainter2 extends ILcdGXYLabelPainter {

  boolean isLabelTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext);

  void labelAnchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException;

  Cursor getLabelCursor(Graphics aGraphics, int aMode, ILcdGXYContext aContext);
}
