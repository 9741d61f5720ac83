/*
 * Fill style whose setupGraphics changes nothing, so a fill drawn with it keeps the color already
 * set on the Graphics; it holds its creating painter.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYPainterStyle;

import java.awt.Graphics;

class NoOpFillStyle implements ILcdGXYPainterStyle {

  final BoundedRasterPainter owner;

  NoOpFillStyle(BoundedRasterPainter aPainter) {
    owner = aPainter;
  }

  @Override
  public void setupGraphics(Graphics aGraphics, Object aObject, int aLOD, ILcdGXYContext aGXYContext) {
  }
}
