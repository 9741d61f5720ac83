/* Stand-in for the core SDK class TLcdGML32TimePrimitiveProperty, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * A GML 3.2 property holding a time primitive (instant or period).
 */
public class TLcdGML32TimePrimitiveProperty extends TLcdDataObject {

  public static final TLcdDataProperty ABSTRACT_TIME_PRIMITIVE_PROPERTY = TLcdGML32DataTypes.TimePrimitivePropertyType.getProperty("AbstractTimePrimitive");

  public TLcdGML32TimePrimitiveProperty() {
    this(TLcdGML32DataTypes.TimePrimitivePropertyType);
  }

  public TLcdGML32TimePrimitiveProperty(TLcdDataType aType) {
    super(aType);
  }
}
