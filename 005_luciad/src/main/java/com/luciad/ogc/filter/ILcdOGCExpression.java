package com.luciad.ogc.filter;

/**
 * <p/>
 * Interface for evaluating expressions in decoded OGC filters. The returned object's
 * type is a derived class of <code>java.lang.Object</code>.
 * <p/>
 */
public interface ILcdOGCExpression {

  /**
   * Returns a value by evaluating this ILcdOGCExpression.
   *
   * @return a <code>java.lang.Object</code> as return value.
   */
  public Object getValue();

}
