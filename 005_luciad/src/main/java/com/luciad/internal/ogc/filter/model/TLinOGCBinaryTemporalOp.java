/*
 * Typed data object for a binary temporal comparison in a filter. It holds a property name, an
 * expression, an "any" value and a QName that names the operator, each in one slot of
 * BinaryTemporalOpType. Every getter and setter goes through the data object's getValue and
 * setValue and casts on read. The QName constants list the operator names a caller can pass to
 * setType.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter20.xml.TLinOGCFilterConstants;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import javax.xml.namespace.QName;

public class TLinOGCBinaryTemporalOp extends TLinOGCAbstractBinaryTemporalOp implements ILcdOGCCondition {

  /**
   * Properties are fetched by position, so indices 0 to 3 must match the order in which
   * TLinFESFilterDataTypes adds PropertyName, expression, any and type. If those calls were
   * reordered, these accessors would silently read and write the wrong slots.
   */
  public static final TLcdDataProperty EXPRESSION_PROPERTY = TLinFESFilterDataTypes.BinaryTemporalOpType.getDeclaredProperties().get(1);
  public static final TLcdDataProperty ANY_PROPERTY = TLinFESFilterDataTypes.BinaryTemporalOpType.getDeclaredProperties().get(2);
  public static final TLcdDataProperty TYPE_PROPERTY = TLinFESFilterDataTypes.BinaryTemporalOpType.getDeclaredProperties().get(3);

  public static final TLcdDataProperty PROPERTYNAME_PROPERTY = TLinFESFilterDataTypes.BinaryTemporalOpType.getDeclaredProperties().get(0);


  public static final QName ENDED_BY = TLinOGCFilterConstants.OGC.Name.EndedBy;
  public static final QName BEFORE = TLinOGCFilterConstants.OGC.Name.Before;
  public static final QName AFTER = TLinOGCFilterConstants.OGC.Name.After;
  public static final QName BEGUN_BY = TLinOGCFilterConstants.OGC.Name.BegunBy;
  public static final QName OVERLAPPED_BY = TLinOGCFilterConstants.OGC.Name.OverlappedBy;
  public static final QName T_EQUALS = TLinOGCFilterConstants.OGC.Name.TEquals;
  public static final QName ANY_INTERACTS = TLinOGCFilterConstants.OGC.Name.AnyInteracts;
  public static final QName MEETS = TLinOGCFilterConstants.OGC.Name.Meets;
  public static final QName MET_BY = TLinOGCFilterConstants.OGC.Name.MetBy;
  public static final QName ENDS = TLinOGCFilterConstants.OGC.Name.Ends;
  public static final QName T_OVERLAPS = TLinOGCFilterConstants.OGC.Name.TOverlaps;
  public static final QName T_CONTAINS = TLinOGCFilterConstants.OGC.Name.TContains;
  public static final QName BEGINS = TLinOGCFilterConstants.OGC.Name.Begins;
  public static final QName DURING = TLinOGCFilterConstants.OGC.Name.During;

  /**
   * Binds to BinaryTemporalOpType, which declares the PropertyName and type slots as non-nullable.
   */
  public TLinOGCBinaryTemporalOp() {
    super(TLinFESFilterDataTypes.BinaryTemporalOpType);
  }

  public TLinOGCBinaryTemporalOp(TLcdDataType aType) {
    super(aType);
  }

  public ILcdOGCExpression getPropertyName() {
    return (ILcdOGCExpression) getValue(PROPERTYNAME_PROPERTY);
  }

  public void setPropertyName(ILcdOGCExpression aPropertyName) {
    setValue(PROPERTYNAME_PROPERTY, aPropertyName);
  }

  @Override
  public Object getExpression() {
    return getValue(EXPRESSION_PROPERTY);
  }

  @Override
  public void setExpression(Object aValue) {
    setValue(EXPRESSION_PROPERTY, aValue);
  }

  @Override
  public Object getAny() {
    return getValue(ANY_PROPERTY);
  }

  @Override
  public void setAny(Object aValue) {
    setValue(ANY_PROPERTY, aValue);
  }

  @Override
  public QName getType() {
    return (QName) getValue(TYPE_PROPERTY);
  }

  /**
   * Takes the operator name, for example DURING or T_EQUALS from the constants above.
   */
  @Override
  public void setType(QName aValue) {
    setValue(TYPE_PROPERTY, aValue);
  }

}
