/*
 * Builds two SLD value expressions from two style expressions, both bound to the same style
 * context, once in the constructor. The getters hand out those same instances, and nothing
 * reassigns them afterwards.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.view.gxy.StyleContext;

/**
 * Holds two value expressions built from two expressions that share one style context.
 */
class LabelPainterPair {

  private SldValueExpression firstExpression;
  private SldValueExpression secondExpression;

  public LabelPainterPair(Expression aFirst, Expression aSecond, StyleContext aStyleContext) {
    firstExpression = new SldValueExpression(aFirst, aStyleContext);
    secondExpression = new SldValueExpression(aSecond, aStyleContext);
  }

  public SldValueExpression getFirstExpression() {
    return firstExpression;
  }

  public SldValueExpression getSecondExpression() {
    return secondExpression;
  }
}
