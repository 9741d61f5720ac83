/*
 * Provides typed accessors over five properties of SldDataTypes.polygonSymbolizerType, bound by
 * positions 0 to 4: fill, stroke, geometry, opacity and a rules list. Getters cast the stored
 * value, and setters store the argument without checks. The rules list has no setter and is
 * changed by editing the returned list.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

abstract class PolygonSymbolizerBase extends SldElementBase {

  /**
   * Positions must match the declared order of polygonSymbolizerType; reordering that type rebinds
   * each field.
   */
  static final TLcdDataProperty fillProperty = SldDataTypes.polygonSymbolizerType.getDeclaredProperties().get(0);
  static final TLcdDataProperty strokeProperty = SldDataTypes.polygonSymbolizerType.getDeclaredProperties().get(1);
  static final TLcdDataProperty geometryProperty = SldDataTypes.polygonSymbolizerType.getDeclaredProperties().get(2);
  static final TLcdDataProperty opacityProperty = SldDataTypes.polygonSymbolizerType.getDeclaredProperties().get(3);
  static final TLcdDataProperty rulesProperty = SldDataTypes.polygonSymbolizerType.getDeclaredProperties().get(4);

  public PolygonSymbolizerBase() {
    this(SldDataTypes.polygonSymbolizerType);
  }

  public PolygonSymbolizerBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public Geometry getFill() {
    return (Geometry) getValue(fillProperty);
  }

  public void setFill(Geometry aFill) {
    setValue(fillProperty, aFill);
  }

  public CssFillStyle getStroke() {
    return (CssFillStyle) getValue(strokeProperty);
  }

  public void setStroke(CssFillStyle aStroke) {
    setValue(strokeProperty, aStroke);
  }

  public Stroke2 getGeometry() {
    return (Stroke2) getValue(geometryProperty);
  }

  public void setGeometry(Stroke2 aGeometry) {
    setValue(geometryProperty, aGeometry);
  }

  public Expression getOpacity() {
    return (Expression) getValue(opacityProperty);
  }

  public void setOpacity(Expression aOpacity) {
    setValue(opacityProperty, aOpacity);
  }

  public List<CssParameter> getRules() {
    // The cast is unchecked, so wrong element types surface only when elements are read.
    return (List<CssParameter>) getValue(rulesProperty);
  }
}
