/* Stand-in for the core SDK class TLcdGML32TimePosition, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * A GML 3.2 time position: a date/time value (e.g. an XMLGregorianCalendar) or an indeterminate
 * position such as "now" or "unknown".
 */
public class TLcdGML32TimePosition extends TLcdDataObject {

  public static final TLcdDataProperty VALUE_PROPERTY = TLcdGML32DataTypes.TimePositionType.getProperty("value");
  public static final TLcdDataProperty INDETERMINATE_POSITION_PROPERTY = TLcdGML32DataTypes.TimePositionType.getProperty("indeterminatePosition");

  public TLcdGML32TimePosition() {
    this(TLcdGML32DataTypes.TimePositionType);
  }

  public TLcdGML32TimePosition(TLcdDataType aType) {
    super(aType);
  }

  public TLcdGML32TimePosition(ELcdGML32TimeIndeterminateValue aIndeterminatePosition) {
    this();
    setIndeterminatePosition(aIndeterminatePosition);
  }

  public Object getValueObject() {
    return getValue(VALUE_PROPERTY);
  }

  public void setValueObject(Object aValue) {
    setValue(VALUE_PROPERTY, aValue);
  }

  public ELcdGML32TimeIndeterminateValue getIndeterminatePosition() {
    return (ELcdGML32TimeIndeterminateValue) getValue(INDETERMINATE_POSITION_PROPERTY);
  }

  public void setIndeterminatePosition(ELcdGML32TimeIndeterminateValue aValue) {
    setValue(INDETERMINATE_POSITION_PROPERTY, aValue);
  }
}
