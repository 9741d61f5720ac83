package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * Holds a list of objects.
 */
abstract class ObjectList extends TLcdDataObject {

  /**
   * Relies on values being the first declared property of parameterValueType.
   */
  static final TLcdDataProperty valuesProperty = SldDataTypes.parameterValueType.getDeclaredProperties().get(0);

  public ObjectList() {
    this(SldDataTypes.parameterValueType);
  }

  public ObjectList(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Holds value for property {@code values}.
   *
   * @return the list of values, never {@code null}.
   */
  public List<Object> getValues() {
    // Elements are untyped Objects, so callers cast each one.
    return (List<Object>) getValue(valuesProperty);
  }
}
