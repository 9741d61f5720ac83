/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYLabelPainter, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.util.ILcdCloneable;
import com.luciad.util.TLcdNoBoundsException;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Paints the label(s) of one object (set with setObject) in a GXY view, at one of its possible
 * locations.
 */
public interface ILcdGXYLabelPainter extends ILcdCloneable {

  void setObject(Object aObject);

  Object getObject();

  void setLabelIndex(int aLabelIndex);

  int getLabelIndex();

  void setLocationIndex(int aLocationIndex);

  int getLocationIndex();

  int getPossibleLocationCount(Graphics aGraphics);

  void paintLabel(Graphics aGraphics, int aMode, ILcdGXYContext aContext);

  /** Puts the label's bounds in view pixels in aBoundsSFCT and returns its rotation in radians. */
  double labelBoundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Rectangle aBoundsSFCT) throws TLcdNoBoundsException;
}
