/*
 * Data object for AbstractQueryExpressionType that exposes its handle property as a String through
 * a getter and a setter.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

public class TLinOGCAbstractQueryExpression extends TLcdDataObject {

  /**
   * The handle is the type's first declared property, index 0.
   */
  public static final TLcdDataProperty HANDLE_PROPERTY = TLcdOGCFilterDataTypes.AbstractQueryExpressionType.getDeclaredProperties().get(0);

  public TLinOGCAbstractQueryExpression() {
    this(TLcdOGCFilterDataTypes.AbstractQueryExpressionType);
  }

  public TLinOGCAbstractQueryExpression(TLcdDataType aType) {
    super(aType);
  }

  public String getHandle() {
    return (String) getValue(HANDLE_PROPERTY);
  }

  public void setHandle(String aValue) {
    setValue(HANDLE_PROPERTY, aValue);
  }
}
