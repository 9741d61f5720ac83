package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;

/**
 * Value object holding two SLD expressions, by default 0.0 and 0.5.
 */

public class OpacityRange extends AbstractValueObject {

  /**
   * The defaults are float literals 0.0 and 0.5, set as the first and second values.
   */
  public OpacityRange() {
    this(new Expression(new TLcdOGCLiteral(0.0f)), new Expression(new TLcdOGCLiteral(0.5f)));
  }

  public OpacityRange(Expression aFirstValue, Expression aSecondValue) {
    setFirstValue(aFirstValue);
    setSecondValue(aSecondValue);
  }

  /**
   * Sets no values, unlike the other constructors.
   */
  public OpacityRange(TLcdDataType aDataType) {
    super(aDataType);
  }
}
