/*
 * Describes an interpolation as a data object holding an input expression, a ValueType saying
 * whether results are numeric or colors, an InterpolationMode, and a list of InterpolationPoint
 * entries. Each accessor reads or writes one of the four properties of interpolateType. Nothing is
 * computed here and no defaults are applied, so a getter on an unset property returns whatever
 * getValue yields.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.List;

/**
 * Default object for the {@link SldDataTypes#interpolateType} data type.
 */
public class Interpolate extends SldElement {

  static final TLcdDataProperty type;
  static final TLcdDataProperty mode;
  static final TLcdDataProperty expression;
  static final TLcdDataProperty points;

  static {
    // Handles are bound by declared-property index 0 to 3, so reordering the data type's
    // properties would silently swap what each accessor reads.
    type = SldDataTypes.interpolateType.getDeclaredProperties().get( 0 );
    mode = SldDataTypes.interpolateType.getDeclaredProperties().get( 1 );
    expression = SldDataTypes.interpolateType.getDeclaredProperties().get( 2 );
    points = SldDataTypes.interpolateType.getDeclaredProperties().get( 3 );
  }

  public Interpolate() {
    this( SldDataTypes.interpolateType );
  }

  public Interpolate( TLcdDataType aType ) {
    super( aType );
  }

  public ValueType getType() {
    return (ValueType) getValue( type );
  }

  public void setType( ValueType aValue ) {
    setValue( type, aValue );
  }

  /**
   * Interpolation method.
   */
  public InterpolationMode getMode() {
    return (InterpolationMode) getValue( mode );
  }

  public void setMode( InterpolationMode aValue ) {
    setValue( mode, aValue );
  }

  public Expression getExpression() {
    return (Expression) getValue( expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }

  /**
   * The cast is unchecked, so an element that is not an InterpolationPoint fails only when that
   * element is used.
   */
  public List<InterpolationPoint> getPoints() {
    return (List<InterpolationPoint>) getValue( points );
  }
}
