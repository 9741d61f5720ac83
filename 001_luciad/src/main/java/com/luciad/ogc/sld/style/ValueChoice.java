/*
 * Holds either a PointPlacement or a NumericValue in one shared object slot. Both setters
 * overwrite that slot. Each as-method returns the held object only when it has the matching type,
 * and null otherwise, including when the slot is empty.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;

public class ValueChoice extends ObjectHolder {

  public ValueChoice() {
  }

  public ValueChoice(PointPlacement value) {
    setExpressionValue(value);
  }

  public ValueChoice(NumericValue value) {
    setNumericValue(value);
  }

  public ValueChoice(TLcdDataType type) {
    super(type);
  }

  public PointPlacement asExpressionValue() {
    ILcdDataObject object = getObject();
    if (object instanceof PointPlacement) {
      return (PointPlacement) object;
    } else {
      return null;
    }
  }

  public void setExpressionValue(PointPlacement expressionValue) {
    super.setObject(expressionValue);
  }

  public NumericValue asNumericValue() {
    ILcdDataObject object = getObject();
    if (object instanceof NumericValue) {
      return (NumericValue) object;
    } else {
      return null;
    }
  }

  public void setNumericValue(NumericValue numericValue) {
    super.setObject(numericValue);
  }

}
