/*
 * Sets a Graphics2D up to draw in one color, with a stroke built by StrokeStyles from the mark
 * name and line width, and then puts the previous color and stroke back. prepare stores the old
 * values in instance fields that finish reads. Each prepare must therefore be followed by its
 * finish on the same Graphics before the instance is prepared again. Equality and hash use the
 * color, mark name and line width, which are the inputs that fix the stroke.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.internal.ogc.sld.graphics.StrokeStyles;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

final class ColoredStrokePainter implements LayerPainter {
  private String markName;
  private float lineWidth;
  private Color color;
  private Stroke stroke;
  private Color savedColor;
  private Stroke savedStroke;

  public ColoredStrokePainter(String aMarkName, float aLineWidth, Color aColor) {
    markName = aMarkName;
    lineWidth = aLineWidth;
    color = aColor;
    // Built once here. A null result makes prepare fall back to the shared one-pixel default
    // stroke.
    stroke = StrokeStyles.createStroke(markName, lineWidth);
  }

  public Graphics prepare(Graphics aGraphics) {
    if (aGraphics instanceof Graphics2D) {
      Graphics2D lGraphics2D = (Graphics2D) aGraphics;
      savedColor = lGraphics2D.getColor();
      lGraphics2D.setColor(color);
      savedStroke = lGraphics2D.getStroke();
      if (stroke != null) {
        lGraphics2D.setStroke(stroke);
      } else {
        lGraphics2D.setStroke(StrokeIconPainter.DEFAULT_STROKE);
      }
      return lGraphics2D;
    } else {
      return aGraphics;
    }
  }

  /**
   * prepare leaves non-Graphics2D objects untouched, so there is nothing to restore for them.
   */
  public void finish(Graphics aGraphics) {
    if (aGraphics instanceof Graphics2D) {
      Graphics2D lGraphics2D = (Graphics2D) aGraphics;
      lGraphics2D.setColor(savedColor);
      if (savedStroke != null) {
        lGraphics2D.setStroke(savedStroke);
      } else {
        lGraphics2D.setStroke(StrokeIconPainter.DEFAULT_STROKE);
      }
    }
  }

  /**
   * Half the stroke width, truncated: a 5-pixel BasicStroke gives 2. Other stroke types give 0.
   */
  public int getPriority() {
    if (stroke instanceof BasicStroke) {
      BasicStroke lStroke = (BasicStroke) stroke;
      return (int) (lStroke.getLineWidth() / 2);
    } else {
      return 0;
    }
  }

  /**
   * {@inheritDoc}
   */
  public int hashCode() {
    final int aPrime = 31;
    int lResult = 1;
    lResult = aPrime * lResult + ((color == null) ? 0 : color.hashCode());
    lResult = aPrime * lResult + ((markName == null) ? 0 : markName.hashCode());
    // floatToIntBits keeps hashCode in step with equals, which compares widths bit for bit. As a
    // result NaN equals NaN, while 0.0 and -0.0 differ.
    lResult = aPrime * lResult + Float.floatToIntBits(lineWidth);
    return lResult;
  }

  /**
   * {@inheritDoc}
   */
  public boolean equals(Object aObject) {
    if (this == aObject) {
      return true;
    }
    if (aObject == null) {
      return false;
    }
    if (getClass() != aObject.getClass()) {
      return false;
    }
    ColoredStrokePainter lOther = (ColoredStrokePainter) aObject;
    if (color == null) {
      if (lOther.color != null) {
        return false;
      }
    } else if (!color.equals(lOther.color)) {
      return false;
    }
    if (markName == null) {
      if (lOther.markName != null) {
        return false;
      }
    } else if (!markName.equals(lOther.markName)) {
      return false;
    }
    if (Float.floatToIntBits(lineWidth) != Float.floatToIntBits(lOther.lineWidth)) {
      return false;
    }
    return true;
  }
}
