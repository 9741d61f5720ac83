/*
 * Builds a new MarkIcon on every getIcon call from the evaluated label text, the size, and
 * per-object outline and fill painters; nothing is cached.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.ogc.sld.label.MarkIcon;
import com.luciad.ogc.filter.evaluation.ValueEvaluator;

final class TextMarkIconProvider implements ILcdObjectIconProvider {
  private final ValueEvaluator labelFunction;
  private final ValueEvaluator sizeFunction;
  private final LayerPainterFactory outlineIcons;
  private final LayerPainterFactory fillIcons;

  public TextMarkIconProvider(ValueEvaluator aLabelFunction, ValueEvaluator aSizeFunction, LayerPainterFactory aOutlineIcons, LayerPainterFactory aFillIcons) {
    labelFunction = aLabelFunction;
    sizeFunction = aSizeFunction;
    outlineIcons = aOutlineIcons;
    fillIcons = aFillIcons;
  }

  public ILcdIcon getIcon(Object aStyleDomainObject) throws IllegalArgumentException {
    // A missing function or an unparseable value gives a size of -1 and a null label.
    final float lSize = sizeFunction != null ? SldValueParser.toFloat(sizeFunction.evaluate(aStyleDomainObject), -1) : -1;
    final String lLabel = labelFunction != null ? SldValueParser.toStringValue(labelFunction.evaluate(aStyleDomainObject), null) : null;
    // The factories receive a null view context, so their painters must be creatable without one.
    return new MarkIcon(lLabel, lSize, outlineIcons != null ? outlineIcons.createPainter(aStyleDomainObject, null) : null, fillIcons != null ? fillIcons.createPainter(aStyleDomainObject, null) : null);
  }

  /**
   * Always true, since getIcon builds a MarkIcon even when the label, size and painters are all
   * missing.
   */
  public boolean canGetIcon(Object aStyleDomainObject) {
    return true;
  }
}
