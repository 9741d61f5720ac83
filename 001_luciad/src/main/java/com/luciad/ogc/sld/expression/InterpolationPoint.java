/*
 * Pairs a numeric threshold with the expression giving the result at that threshold, stored as the
 * two declared properties of interpolationPointType. It extends TLcdDataObject directly, so it is
 * not an SldElement and carries no label.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#interpolationPointType} data type.
 */
public class InterpolationPoint extends TLcdDataObject {

  static final TLcdDataProperty threshold;
  static final TLcdDataProperty result;

  static {
    threshold = SldDataTypes.interpolationPointType.getDeclaredProperties().get( 0 );
    result = SldDataTypes.interpolationPointType.getDeclaredProperties().get( 1 );
  }

  public InterpolationPoint() {
    this( SldDataTypes.interpolationPointType );
  }

  public InterpolationPoint( TLcdDataType aType ) {
    super( aType );
  }

  public InterpolationPoint( double aThreshold, Expression aResult ) {
    this();
    // The double is autoboxed to a Double, which is the type getThreshold casts back to.
    setValue( threshold, aThreshold );
    setValue( result, aResult );
  }

  /**
   * Defaults to 0.
   */
  public double getThreshold() {
    // An unset property reads as null and is mapped to 0 here, so a point made with the
    // no-argument constructor reports a threshold of 0.0.
    Double aThreshold = (Double) getValue( InterpolationPoint.threshold );
    if ( aThreshold == null ) {
      return 0;
    }
    return aThreshold;
  }

  public void setThreshold( double aValue ) {
    setValue( threshold, aValue );
  }


  public Expression getResult() {
    return (Expression) getValue( InterpolationPoint.result );
  }

  public void setResult( Expression aValue ) {
    setValue( result, aValue );
  }
}
