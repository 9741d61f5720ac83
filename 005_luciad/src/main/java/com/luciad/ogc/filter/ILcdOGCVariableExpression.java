package com.luciad.ogc.filter;

/**
 * <p/>
 * An extension of the ILcdOGCExpression that can contain a reference to an object.
 * In OGC filters, this object may be a feature, an element in a tree path, etc.
 * <p/>
 */
public interface ILcdOGCVariableExpression extends ILcdOGCExpression {

  /**
   * Sets the referenced object.
   */
  public void setVariable(Object aObject);
}
