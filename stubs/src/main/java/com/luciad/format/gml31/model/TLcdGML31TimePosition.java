/* Stand-in for the core SDK class com.luciad.format.gml31.model.TLcdGML31TimePosition, written from its callers in this project. */
package com.luciad.format.gml31.model;

/**
 * A GML 3.1 time position: its value (an XMLGregorianCalendar once decoded).
 */
public class TLcdGML31TimePosition {
  private Object fValueObject;

  public Object getValueObject() {
    return fValueObject;
  }

  public void setValueObject(Object aValue) {
    fValueObject = aValue;
  }
}
