/*
 * Sets one fill colour on a graphics for the span between prepare and finish, then restores the
 * paint that was there. When no colour was given, FillPainterFactory's default colour is used, and
 * two instances are equal when their colours match.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.icon.LayerPainter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Paint;

final class FillPainter implements LayerPainter {

  private java.awt.Color color;
  /**
   * Paint found on the graphics in the last prepare call and put back by finish, so prepare and
   * finish must be paired on the same graphics.
   */
  private Paint savedPaint;

  FillPainter(Color aColor) {
    color = aColor;
  }

  /**
   * Prepares the given aGraphics.
   *
   * @param aGraphics the graphics.
   * @return the modified graphics.
   */
  @Override
  public Graphics prepare(Graphics aGraphics) {
    if (aGraphics instanceof java.awt.Graphics2D) {
      java.awt.Graphics2D g = (java.awt.Graphics2D) aGraphics;
      savedPaint = g.getPaint();
      if (color != null) {
        g.setPaint(color);
      } else {
        g.setPaint(FillPainterFactory.defaultColor);
      }
      return g;
    } else {
      // A non-2D graphics is returned untouched, and finish then leaves it alone too.
      return aGraphics;
    }
  }

  /**
   * Finishes the given aGraphics that was previously passed to <code>prepare()</code>.
   *
   * @param aGraphics the graphics.
   */
  @Override
  public void finish(Graphics aGraphics) {
    if (aGraphics instanceof java.awt.Graphics2D) {
      java.awt.Graphics2D g = (java.awt.Graphics2D) aGraphics;
      if (savedPaint != null) {
        g.setPaint(savedPaint);
      } else {
        // If nothing was saved, the default colour is set rather than leaving the fill colour in
        // place.
        g.setPaint(FillPainterFactory.defaultColor);
      }
    }
  }

  @Override
  public int getPriority() {
    // Fills always rank at 0, unlike strokes, whose priority grows with line width.
    return 0;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Only the colour counts; the saved paint is excluded, so equality does not change across
    // prepare and finish.
    result = prime * result + (color == null ? 0 : color.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    FillPainter other = (FillPainter) obj;
    if (color == null) {
      if (other.color != null) {
        return false;
      }
    } else if (!color.equals(other.color)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "Fill: " + color;
  }
}
