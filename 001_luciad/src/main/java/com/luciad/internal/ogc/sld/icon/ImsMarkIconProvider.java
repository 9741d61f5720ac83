/*
 * Mark icon provider whose icons come from SymbolIcons, looked up by the evaluated mark name.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.label.StrokeStyle;
import com.luciad.internal.ogc.sld.label.StyleResolver;
import com.luciad.internal.view.SymbolIcons;
import com.luciad.ogc.filter.evaluation.ValueEvaluator;

import java.awt.Color;

final class ImsMarkIconProvider extends AbstractMarkIconProvider {
  ImsMarkIconProvider(SldValueExpression aMarkNameSource, ValueEvaluator aSizeFunction,
                      StrokeStyle aFillColorFunction, StyleResolver aStrokeColorFunction) {
    super(aMarkNameSource, aSizeFunction, aFillColorFunction, aStrokeColorFunction);
  }

  protected ILcdIcon createIcon(String aName, float aSize, Color aFillColor, Color aStrokeColor) {
    // The size is truncated to an int, so 7.9 becomes 7, and a missing size reaches SymbolIcons as
    // -1.
    return SymbolIcons.createIcon(aName, (int) aSize, aFillColor, aStrokeColor);
  }
}
