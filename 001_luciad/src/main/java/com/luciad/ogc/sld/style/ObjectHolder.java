/*
 * Abstract data object holding one ILcdDataObject value, with package-private accessors so only
 * this package reads or replaces it.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class ObjectHolder extends TLcdDataObject {

  /**
   * Taken as the first declared property of labelPlacementType when the class loads.
   */
  static final TLcdDataProperty objectProperty = SldDataTypes.labelPlacementType.getDeclaredProperties().get(0);

  public ObjectHolder() {
    this(SldDataTypes.labelPlacementType);
  }

  public ObjectHolder(TLcdDataType aType) {
    super(aType);
  }

  ILcdDataObject getObject() {
    return (ILcdDataObject) getValue(objectProperty);
  }

  void setObject(ILcdDataObject aObject) {
    setValue(objectProperty, aObject);
  }
}
