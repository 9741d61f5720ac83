/* Stand-in for the core SDK class com.luciad.gui.TLcdSymbol, written from its callers in this project. */
package com.luciad.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * A simple symbol icon: a filled and outlined circle of the given size.
 */
public class TLcdSymbol implements ILcdIcon {

  private final int fShape;
  private final int fSize;
  private Color fBorderColor;
  private Color fFillColor;

  public TLcdSymbol(int aShape, int aSize, Color aBorderColor, Color aFillColor) {
    fShape = aShape;
    fSize = aSize;
    fBorderColor = aBorderColor;
    fFillColor = aFillColor;
  }

  public int getShape() {
    return fShape;
  }

  public Color getBorderColor() {
    return fBorderColor;
  }

  public void setBorderColor(Color aColor) {
    fBorderColor = aColor;
  }

  public Color getFillColor() {
    return fFillColor;
  }

  public void setFillColor(Color aColor) {
    fFillColor = aColor;
  }

  @Override
  public int getIconWidth() {
    return fSize;
  }

  @Override
  public int getIconHeight() {
    return fSize;
  }

  /**
   * This stub always draws a circle and never reads fShape, unlike LuciadLightspeed's TLcdSymbol,
   * which draws the shape that its shape constant names.
   */
  @Override
  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    if (fFillColor != null) {
      aGraphics.setColor(fFillColor);
      aGraphics.fillOval(aX, aY, fSize - 1, fSize - 1);
    }
    if (fBorderColor != null) {
      aGraphics.setColor(fBorderColor);
      aGraphics.drawOval(aX, aY, fSize - 1, fSize - 1);
    }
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
