package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

import javax.xml.namespace.QName;

/**
 * Base of the FES 2.0 binary temporal operators: a data object with an expression (the value
 * reference), a temporal operand (any) and the operator type.
 */
public abstract class TLinOGCAbstractBinaryTemporalOp extends TLcdDataObject {

  protected TLinOGCAbstractBinaryTemporalOp(TLcdDataType aType) {
    super(aType);
  }

  public abstract Object getExpression();

  public abstract void setExpression(Object aValue);

  public abstract Object getAny();

  public abstract void setAny(Object aValue);

  public abstract QName getType();

  public abstract void setType(QName aValue);
}
