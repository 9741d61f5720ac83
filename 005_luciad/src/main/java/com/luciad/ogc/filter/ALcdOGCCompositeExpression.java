/*
 * Holds child expressions in the order they were added and passes a requested return type down to
 * the children that accept one. Subclasses rely on the count and index accessors to walk the same
 * list.
 */
package com.luciad.ogc.filter;

import java.util.Vector;

/**
 * <p/>
 * An abstract implementation of an ILcdOGCExpression that
 * contains more than one subexpression.
 * <p/>
 */
public abstract class ALcdOGCCompositeExpression implements ILcdOGCTypelessExpression {
  /**
   * Index order is insertion order, and duplicates are kept; Vector.get throws
   * ArrayIndexOutOfBoundsException for an index outside 0 to count minus one.
   */
  private Vector  subExpressions = new Vector();

  public void addSubExpression(ILcdOGCExpression aExpression) {
    subExpressions.add(aExpression);
  }

  public int getSubExpressionCount() {
    return subExpressions.size();
  }

  public ILcdOGCExpression getSubExpression(int aIndex) {
    return (ILcdOGCExpression)subExpressions.get(aIndex);
  }

  /**
   * Children that are not typeless are skipped without notice; nested composites pass the type
   * further down through their own implementation.
   */
  public void setDesiredReturnType(Class aClass) {
    for (int i=0; i<subExpressions.size(); i++) {
      ILcdOGCExpression expression = (ILcdOGCExpression)subExpressions.get(i);
      if (expression instanceof ILcdOGCTypelessExpression) {
        ((ILcdOGCTypelessExpression) expression).setDesiredReturnType(aClass);
      }
    }
  }
}
