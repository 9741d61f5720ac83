/* Shared part of the stand-ins of the core SDK GXY painters (shape, icon and raster painters), written from their callers in this project. */
package com.luciad.internal.view.gxy;

import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYPainterProvider;

import java.awt.Cursor;
import java.awt.Graphics;

/**
 * A painter that is its own painter provider: it is set to the object it is asked for. The
 * stand-in view does not snap and has no cursors.
 */
public abstract class ALinGXYPainter implements ILcdGXYPainter, ILcdGXYPainterProvider<Object> {

  @Override
  public ILcdGXYPainter getGXYPainter(Object aObject) {
    setObject(aObject);
    return this;
  }

  @Override
  public boolean supportSnap(Graphics aGraphics, ILcdGXYContext aContext) {
    return false;
  }

  @Override
  public Object snapTarget(Graphics aGraphics, ILcdGXYContext aContext) {
    return null;
  }

  @Override
  public Cursor getCursor(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    return null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e);
    }
  }
}
