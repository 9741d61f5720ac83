package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.view.gxy.StyleContext;

/**
 * Holds two painters built from two styles that share one style context.
 */
class LabelPainterPair {

  private SldValueExpression firstPainter;
  private SldValueExpression secondPainter;

  public LabelPainterPair(Expression aFirst, Expression aSecond, StyleContext aStyleContext) {
    firstPainter = new SldValueExpression(aFirst, aStyleContext);
    secondPainter = new SldValueExpression(aSecond, aStyleContext);
  }

  public SldValueExpression getFirstPainter() {
    return firstPainter;
  }

  public SldValueExpression getSecondPainter() {
    return secondPainter;
  }
}
