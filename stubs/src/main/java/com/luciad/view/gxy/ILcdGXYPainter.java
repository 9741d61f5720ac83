/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYPainter, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.util.ILcdCloneable;
import com.luciad.util.TLcdNoBoundsException;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Paints one object (set with setObject) in a GXY view. The mode says what to paint: BODY for the
 * object itself, SELECTED on top of it for a selected object.
 */
public interface ILcdGXYPainter extends ILcdCloneable {

  int BODY = 1;
  int HANDLES = 2;
  int SNAPS = 4;
  int SELECTED = 0x40;

  void setObject(Object aObject);

  Object getObject();

  void paint(Graphics aGraphics, int aMode, ILcdGXYContext aContext);

  void boundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, ILcd2DEditableBounds aBoundsSFCT) throws TLcdNoBoundsException;

  boolean isTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext);

  void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException;

  boolean supportSnap(Graphics aGraphics, ILcdGXYContext aContext);

  Object snapTarget(Graphics aGraphics, ILcdGXYContext aContext);

  Cursor getCursor(Graphics aGraphics, int aMode, ILcdGXYContext aContext);
}
