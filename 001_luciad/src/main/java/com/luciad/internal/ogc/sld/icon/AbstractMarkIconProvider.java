/*
 * Turns a style domain object into a cached mark icon. getIcon evaluates the optional size, the
 * two optional colors and the mark name for that object, joins them into a string key, and calls
 * the subclass's createIcon only when that key is new. A null mark name gives no icon. Any
 * exception raised while building the key or the icon is logged and also gives null.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.ogc.sld.label.StrokeStyle;
import com.luciad.internal.ogc.sld.label.StyleResolver;
import com.luciad.ogc.filter.evaluation.ValueEvaluator;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

abstract class AbstractMarkIconProvider implements ILcdObjectIconProvider {
  private final SldValueExpression markNameSource;
  private final ValueEvaluator sizeFunction;
  private final StrokeStyle fillColorFunction;
  private final StyleResolver strokeColorFunction;
  /**
   * Keyed by name, size and the RGB values of the two colors. Entries are never removed, so the
   * map grows with each distinct combination seen.
   */
  private final Map<String, ILcdIcon> iconCache = new HashMap<String, ILcdIcon>();

  public AbstractMarkIconProvider(SldValueExpression aMarkNameSource, ValueEvaluator aSizeFunction,
                                  StrokeStyle aFillColorFunction, StyleResolver aStrokeColorFunction) {
    markNameSource = aMarkNameSource;
    sizeFunction = aSizeFunction;
    fillColorFunction = aFillColorFunction;
    strokeColorFunction = aStrokeColorFunction;
  }

  public ILcdIcon getIcon(Object aStyleDomainObject) throws IllegalArgumentException {
    // -1 marks a missing or unparseable size. Subclasses test for it; SvgMarkIconProvider, for
    // example, skips sizing on a negative value.
    final float lSize = sizeFunction != null ? SldValueParser.toFloat(sizeFunction.evaluate(aStyleDomainObject), -1) : -1;
    final Color lFillColor = fillColorFunction != null ? fillColorFunction.getStrokeColor(aStyleDomainObject) : null;
    final Color lStrokeColor = strokeColorFunction != null ? strokeColorFunction.createFillColor(aStyleDomainObject) : null;
    final Object lMarkName = markNameSource.evaluateText(aStyleDomainObject);
    if (lMarkName != null) {
      try {
        StringBuilder lKeyBuilder = new StringBuilder();
        // For mark "circle", size 6.0, a black fill and no stroke color, the key is
        // "circle_6.0_-16777216_-1". A missing color is written as -1.
        lKeyBuilder.append(lMarkName)
            .append('_')
            .append(lSize)
            .append('_')
            .append(lFillColor == null ? -1 : lFillColor.getRGB())
            .append('_')
            .append(lStrokeColor == null ? -1 : lStrokeColor.getRGB());

        final String lKey = lKeyBuilder.toString();
        ILcdIcon lIcon = iconCache.get(lKey);
        if (lIcon == null) {
          lIcon = createIcon(lMarkName.toString(), lSize, lFillColor, lStrokeColor);
          iconCache.put(lKey, lIcon);
        }
        return lIcon;
      } catch (Exception aE) {
        CompositeIconProvider.LOGGER.warn("Could not load icon: '" + lMarkName + "':" + aE.getMessage(), aE);
        return null;
      }
    } else {
      return null;
    }
  }

  protected abstract ILcdIcon createIcon(String aName, float aSize, Color aFillColor, Color aStrokeColor);

  public boolean canGetIcon(Object aStyleDomainObject) {
    return true;
  }
}
