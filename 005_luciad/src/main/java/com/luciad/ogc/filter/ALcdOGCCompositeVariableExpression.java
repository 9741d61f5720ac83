package com.luciad.ogc.filter;

/**
 * <p/>
 * An abstract implementation of an ILcdOGCVariableExpression that
 * contains more than one subexpression.
 * <p/>
 */
public abstract class ALcdOGCCompositeVariableExpression extends ALcdOGCCompositeExpression implements ILcdOGCVariableExpression {

  /**
   * Every variable child receives the same object. Other children, such as constants, are skipped.
   */
  public void setVariable(Object aObject) {
    for (int i = 0; i < getSubExpressionCount(); i++) {
      ILcdOGCExpression expression = getSubExpression(i);
      if (expression instanceof ILcdOGCVariableExpression) {
        ((ILcdOGCVariableExpression) expression).setVariable(aObject);
      }
    }
  }
}
