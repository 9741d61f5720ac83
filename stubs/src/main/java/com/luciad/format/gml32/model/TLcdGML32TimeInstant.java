/* Stand-in for the core SDK class TLcdGML32TimeInstant, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * A GML 3.2 time instant: one time position.
 */
public class TLcdGML32TimeInstant extends TLcdGML32AbstractTimeGeometricPrimitive {

  public static final TLcdDataProperty TIME_POSITION_PROPERTY = TLcdGML32DataTypes.TimeInstantType.getProperty("timePosition");

  public TLcdGML32TimeInstant() {
    this(TLcdGML32DataTypes.TimeInstantType);
  }

  public TLcdGML32TimeInstant(TLcdDataType aType) {
    super(aType);
  }

  public TLcdGML32TimePosition getTimePosition() {
    return (TLcdGML32TimePosition) getValue(TIME_POSITION_PROPERTY);
  }
}
