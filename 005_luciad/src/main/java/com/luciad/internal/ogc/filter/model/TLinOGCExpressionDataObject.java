/*
 * Data object that takes its type from the caller and also serves as an ILcdOGCExpression.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

public class TLinOGCExpressionDataObject extends TLcdDataObject implements ILcdOGCExpression {

  public TLinOGCExpressionDataObject(TLcdDataType aType) {
    super(aType);
  }
}
