package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.Icon;
import com.luciad.gui.SVGIcon;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.label.StrokeStyle;
import com.luciad.internal.ogc.sld.label.StyleResolver;
import com.luciad.ogc.evaluator.function.ValueFunction;

import java.awt.Color;

final class SvgMarkIconProvider extends AbstractMarkIconProvider {
  SvgMarkIconProvider(SldValueExpression aMarkNameSource, ValueFunction aSizeFunction,
                      StrokeStyle aFillColorFunction, StyleResolver aStrokeColorFunction) {
    super(aMarkNameSource, aSizeFunction, aFillColorFunction, aStrokeColorFunction);
  }

  protected Icon createIcon(String aName, float aSize, Color aFillColor, Color aStrokeColor) {
    final SVGIcon lIcon = new SVGIcon(aName);
    // A negative size (-1, no size) keeps the SVG's own size. Otherwise the icon is made square,
    // with the size truncated to int.
    if (aSize >= 0) {
      lIcon.setSize((int) aSize, (int) aSize);
    }
    // Only the fill color is applied; the stroke color is not used for SVG marks.
    if (aFillColor != null) {
      lIcon.setColor(aFillColor);
    }
    return lIcon;
  }

  public boolean canGetIcon(Object aStyleDomainObject) {
    return true;
  }
}
