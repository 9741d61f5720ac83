/*
 * Sets at most one of its two values from a Mark. An anchor wins over a style, and if the Mark has
 * neither, both values stay null. getPointLabel returns the stroke value and getLineLabel returns
 * the anchor resolver.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.view.gxy.StyleContext;

/**
 * Represents a label for either a point, or a line.
 */
public class PointOrLineLabels {
  private StrokeStyle strokeStyle;
  private StyleResolver fillResolver;

  public PointOrLineLabels(Mark aMark,
                           StyleContext aStyleContext) {
    if (aMark.getAnchor() != null) {
      fillResolver = new StyleResolver(aMark.getAnchor(), aStyleContext);
    } else if (aMark.getStyle() != null) {
      strokeStyle = new StrokeStyle(aMark.getStyle(), aStyleContext);
    }
  }

  public StrokeStyle getPointLabel() {
    return strokeStyle;
  }

  public StyleResolver getLineLabel() {
    return fillResolver;
  }
}
