package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * The accessors are package-private, so target can only be reached from inside this package.
 */
abstract class GeometryHolder extends TLcdDataObject {

  /**
   * Relies on target being the first declared property of imageOutlineType.
   */
  static final TLcdDataProperty targetProperty = SldDataTypes.imageOutlineType.getDeclaredProperties().get(0);

  public GeometryHolder() {
    this(SldDataTypes.imageOutlineType);
  }

  public GeometryHolder(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Retrieves the value of property {@code "target"}.
   *
   * @return the value of property {@code "target"}. {@code null} means that this object doesn't contain a value for property {@code "target"}.
   */
  SldElementBase getTarget() {
    // The cast throws ClassCastException if a value of another class was stored under this
    // property.
    return (SldElementBase) getValue(targetProperty);
  }

  /**
   * Sets the value of property {@code "target"} to {@code aTarget}.
   * <p/>
   * If {@code aTarget} is {@code null}, property {@code target} will be removed from this object.
   *
   * @param aTarget the new value for property {@code "target"}, or {@code null}.
   */
  void setTarget(SldElementBase aTarget) {
    setValue(targetProperty, aTarget);
  }
}
