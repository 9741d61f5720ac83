/*
 * A text element holding a numeric expression. The no-argument constructor starts it with the
 * float literal 0, and the other constructors take either a given expression or a data type.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;

public class NumericValue extends TextElement {

  public NumericValue() {
    initDefaults();
  }

  private void initDefaults() {
    // The default is a float literal 0f, not a double.
    setText(new Expression(TLcdOGCFilterFactory.literal(0f)));
  }

  public NumericValue(Expression expression) {
    setText(expression);
  }

  public NumericValue(TLcdDataType type) {
    super(type);
  }

}
