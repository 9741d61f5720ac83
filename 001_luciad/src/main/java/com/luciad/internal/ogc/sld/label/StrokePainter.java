/*
 * Sets a colour and stroke on a graphics between prepare and finish, then puts the previous ones
 * back. StrokePainterFactory's one-pixel default stroke stands in when no stroke was given or none
 * was saved. The priority derives from the line width.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.icon.LayerPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Stroke;

final class StrokePainter implements LayerPainter {

  private java.awt.Color color;
  private java.awt.Stroke fStroke;

  /**
   * Values seen on the graphics in the last prepare and restored by finish; a prepare on another
   * graphics overwrites them.
   */
  private java.awt.Color savedColor;
  private java.awt.Stroke savedStroke;

  StrokePainter(Color aColor, Stroke aStroke) {
    color = aColor;
    fStroke = aStroke;
  }

  @Override
  public Graphics prepare(Graphics aGraphics) {
    if (aGraphics instanceof java.awt.Graphics2D) {
      java.awt.Graphics2D g = (java.awt.Graphics2D) aGraphics;
      savedColor = g.getColor();
      g.setColor(color);

      savedStroke = g.getStroke();
      if (fStroke != null) {
        g.setStroke(fStroke);
      } else {
        // A null stroke, which the factory returns for zero width without dashes, still paints
        // with the default stroke.
        g.setStroke(StrokePainterFactory.DEFAULT_STROKE);
      }
      return g;
    } else {
      return aGraphics;
    }
  }

  @Override
  public void finish(Graphics aGraphics) {
    if (aGraphics instanceof java.awt.Graphics2D) {
      java.awt.Graphics2D g = (java.awt.Graphics2D) aGraphics;
      // The colour is put back even when the saved one was null.
      g.setColor(savedColor);
      if (savedStroke != null) {
        g.setStroke(savedStroke);
      } else {
        g.setStroke(StrokePainterFactory.DEFAULT_STROKE);
      }
    }
  }

  @Override
  public int getPriority() {
    if (fStroke instanceof BasicStroke) {
      // Half the line width, truncated: width 5 gives 2 and width 1 gives 0, as do strokes that
      // are not BasicStroke.
      return (int) (((BasicStroke) fStroke).getLineWidth() / 2);
    } else {
      return 0;
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (color == null ? 0 : color.hashCode());
    // Saved values are left out, so equality stays the same across prepare and finish.
    result = prime * result + (fStroke == null ? 0 : fStroke.hashCode());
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
    StrokePainter other = (StrokePainter) obj;
    if (color == null) {
      if (other.color != null) {
        return false;
      }
    } else if (!color.equals(other.color)) {
      return false;
    }
    if (fStroke == null) {
      if (other.fStroke != null) {
        return false;
      }
    } else if (!fStroke.equals(other.fStroke)) {
      return false;
    }
    return true;
  }
}
