/*
 * Paints the decoration behind or around a label's text according to the fixed GraphicType. BOX
 * fills the text bounds and then draws a frame on top. ICON asks the icon provider for an icon as
 * wide as the text plus padding and centres it. Callers that use expandBounds grow the text bounds
 * first so that padding and frame fit around the text.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.internal.ogc.sld.SldIconProvider;
import com.luciad.internal.util.GraphicsUtil;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Renderer of the frame or background graphic of a label.
 * It paints the frame, the background and the optional icon graphic.
 */
class LabelBoxRenderer {
  private Color fillColor;
  private int frameWidth = 0;
  private Color frameColor;
  private int padding = 0;
  private ILcdObjectIconProvider iconProvider;
  private final GraphicType style;

  public LabelBoxRenderer(GraphicType aStyle) {
    style = aStyle;
  }

  public Color getFillColor() {
    return fillColor;
  }

  public void setFillColor(Color aFillColor) {
    fillColor = aFillColor;
  }

  public int getFrameWidth() {
    return frameWidth;
  }

  public void setFrameWidth(int aFrameWidth) {
    frameWidth = aFrameWidth;
  }

  public Color getFrameColor() {
    return frameColor;
  }

  public void setFrameColor(Color aFrameColor) {
    frameColor = aFrameColor;
  }

  public int getPadding() {
    return padding;
  }

  public void setPadding(int aPadding) {
    padding = aPadding;
  }

  public ILcdObjectIconProvider getIconProvider() {
    return iconProvider;
  }

  public void setIconProvider(ILcdObjectIconProvider aIconProvider) {
    iconProvider = aIconProvider;
  }

  public void paint(Graphics aGraphics, Rectangle aTextBounds, Object aObject, Point aLocationReference) {
    // Either style branch runs only when the style equals that type, so any other style paints
    // nothing.
    if (style.equals(GraphicType.BOX)) {
      if (fillColor != null) {
        // Saves and restores the colour so that painting the fill does not change the colour used
        // for the text afterwards.
        Color old = aGraphics.getColor();
        aGraphics.setColor(fillColor);
        aGraphics.fillRect(aTextBounds.x, aTextBounds.y, aTextBounds.width, aTextBounds.height);
        aGraphics.setColor(old);
      }

      if (frameWidth > 0 && frameColor != null) {
        GraphicsUtil.drawFrame(aGraphics, frameWidth, frameColor, aTextBounds);
      }
    }
    if (style.equals(GraphicType.ICON)) {
      FontMetrics fm = aGraphics.getFontMetrics();
      // The provider must be an SldIconProvider, or this cast throws ClassCastException.
      ILcdIcon icon = ((SldIconProvider) iconProvider).createIcon(aObject, aTextBounds.width + getPadding());
      // Centres horizontally from the reference x. For example, with text width 100, icon width 40
      // and reference x 10, iconX is 10 + 30 = 40. Vertically, with y 20, height 30, ascent 10 and
      // icon height 20, iconY is 20 + (30 + 10 - 20) / 2 = 30.
      int iconX = aLocationReference.x + (int) ( (aTextBounds.width - icon.getIconWidth()) / 2d );
      int iconY = (int) aTextBounds.getY() + (int) ( (aTextBounds.getHeight() + fm.getAscent() - icon.getIconHeight()) / 2d );
      icon.paintIcon(null, aGraphics, iconX, iconY);
    }
  }

  /**
   * Grows every side by padding plus frame width. For example, padding 2 and frame 1 widen a 100
   * by 20 box to 106 by 26. A total of zero or less leaves the bounds unchanged.
   */
  public void expandBounds(Rectangle aBounds) {
    int margin = getPadding() + getFrameWidth();
    if (margin > 0) {
      aBounds.grow(margin, margin);
    }
  }
}
