package com.luciad.ogc.filter;

/**
 * <p/>
 * An extension of the ILcdOGCExpression that can set the desired return type.
 * This interface may be used for numeric operations.
 * <p/>
 * Note that even with this interface and its method setDesiredReturnType() implemented,
 * the desired type may be ignored. Only the method getValue() of an ILcdOGCExpression
 * is guaranteed to return a valid object.
 * <p/>
 */
public interface ILcdOGCTypelessExpression extends ILcdOGCExpression {

  /**
   * Sets the desired return type of this ILcdOGCExpression.
   * This method should be evaluated or called before starting the computation in the implementation of the
   * method getValue().
   *
   * @param aClass The class in which the expression should eventually be returned.
   */
  public void setDesiredReturnType(Class aClass);
}
