package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * Typed view over SldDataTypes.haloType that exposes its first two declared properties.
 */
abstract class FeatureStyle extends TLcdDataObject {

  /**
   * Indices 0 and 1 must follow the declaration order in haloType. A reorder would swap name and
   * geometry without a compile error.
   */
  static final TLcdDataProperty nameProperty = SldDataTypes.haloType.getDeclaredProperties().get(0);

  static final TLcdDataProperty geometryProperty = SldDataTypes.haloType.getDeclaredProperties().get(1);

  public FeatureStyle() {
    this(SldDataTypes.haloType);
  }

  /**
   * aType must carry the properties of haloType for the constants above to apply.
   */
  public FeatureStyle(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Retrieves the value of property {@code "name"}.
   *
   * @return the value of property {@code "name"}. {@code null} means that this object doesn't contain a value for property {@code "name"}.
   */
  public Expression getName() {
    return (Expression) getValue(nameProperty);
  }

  /**
   * Sets the value of property {@code "name"} to {@code aName}.
   * <p/>
   * If {@code aName} is {@code null}, property {@code name} will be removed from this object.
   *
   * @param aName the new value for property {@code "name"}, or {@code null}.
   */
  public void setName(Expression aName) {
    setValue(nameProperty, aName);
  }

  /**
   * Retrieves the value of property {@code "geometry"}.
   *
   * @return the value of property {@code "geometry"}. {@code null} means that this object doesn't contain a value for property {@code "geometry"}.
   */
  public CssFillStyle getGeometry() {
    return (CssFillStyle) getValue(geometryProperty);
  }

  /**
   * Sets the value of property {@code "geometry"} to {@code aGeometry}.
   * <p/>
   * If {@code aGeometry} is {@code null}, property {@code geometry} will be removed from this object.
   *
   * @param aGeometry the new value for property {@code "geometry"}, or {@code null}.
   */
  public void setGeometry(CssFillStyle aGeometry) {
    setValue(geometryProperty, aGeometry);
  }
}
