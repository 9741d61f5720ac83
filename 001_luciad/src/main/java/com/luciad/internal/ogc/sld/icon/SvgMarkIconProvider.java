/*
 * Mark icon provider that loads each mark name as an SVG icon source, applying a size and fill
 * color when they are given.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.TLcdSVGIcon;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.label.StrokeStyle;
import com.luciad.internal.ogc.sld.label.StyleResolver;
import com.luciad.ogc.filter.evaluation.ValueEvaluator;

import java.awt.Color;

final class SvgMarkIconProvider extends AbstractMarkIconProvider {
  SvgMarkIconProvider(SldValueExpression aMarkNameSource, ValueEvaluator aSizeFunction,
                      StrokeStyle aFillColorFunction, StyleResolver aStrokeColorFunction) {
    super(aMarkNameSource, aSizeFunction, aFillColorFunction, aStrokeColorFunction);
  }

  protected ILcdIcon createIcon(String aName, float aSize, Color aFillColor, Color aStrokeColor) {
    final TLcdSVGIcon lIcon = new TLcdSVGIcon(aName);
    // A negative size, such as the -1 used when no size is set, keeps the SVG's own size.
    // Otherwise both width and height get the truncated size.
    if (aSize >= 0) {
      lIcon.setSize((int) aSize, (int) aSize);
    }
    if (aFillColor != null) {
      lIcon.setColor(aFillColor);
    }
    return lIcon;
  }

  public boolean canGetIcon(Object aStyleDomainObject) {
    return true;
  }
}
