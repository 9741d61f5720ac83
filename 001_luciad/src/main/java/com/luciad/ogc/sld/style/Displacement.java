/*
 * Holds two expressions in the inherited min and max names. The no-arg and data-type constructors
 * fill both with a 0.0 literal, while the two-argument constructor stores its arguments as given.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;

/**
 * Holds two SLD expressions, both 0 by default.
 */

public class Displacement extends NameRange {

  public Displacement() {
    initDefaults();
  }

  private void initDefaults() {
    setMinName(new Expression(TLcdOGCFilterFactory.literal(0.0f)));
    setMaxName(new Expression(TLcdOGCFilterFactory.literal(0.0f)));
  }

  public Displacement(Expression aMinName, Expression aMaxName) {
    setMinName(aMinName);
    setMaxName(aMaxName);
  }

  public Displacement(TLcdDataType aDataType) {
    super(aDataType);
    initDefaults();
  }
}
