/*
 * Provides typed accessors over eight properties of SldDataTypes.textSymbolizerType, with each
 * field bound to one declared property by position. Getters cast the stored value to the Java type
 * shown, and setters store the argument without checks. The rules list alone has no setter, so
 * callers edit the list that getRules returns.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

abstract class LineSymbolizerBase extends SldElementBase {

  /**
   * Indices 0 to 7 must follow the declared property order of textSymbolizerType, since changing
   * that order silently rebinds every accessor here. Reading SldDataTypes during class
   * initialisation also forces that class to initialise first.
   */
  static final TLcdDataProperty fillProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(0);
  static final TLcdDataProperty opacityProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(1);
  static final TLcdDataProperty shadingProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(2);
  static final TLcdDataProperty overlapProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(3);
  static final TLcdDataProperty vendorOptionProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(4);
  static final TLcdDataProperty strokeProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(5);
  static final TLcdDataProperty sourceProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(6);
  static final TLcdDataProperty rulesProperty = SldDataTypes.textSymbolizerType.getDeclaredProperties().get(7);

  public LineSymbolizerBase() {
    // Subclasses that need their own data type call the other constructor instead.
    this(SldDataTypes.textSymbolizerType);
  }

  public LineSymbolizerBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public Geometry getFill() {
    return (Geometry) getValue(fillProperty);
  }

  public void setFill(Geometry aFill) {
    setValue(fillProperty, aFill);
  }

  public Expression getOpacity() {
    return (Expression) getValue(opacityProperty);
  }

  public void setOpacity(Expression aOpacity) {
    setValue(opacityProperty, aOpacity);
  }

  public Font2 getShading() {
    return (Font2) getValue(shadingProperty);
  }

  public void setShading(Font2 aShading) {
    setValue(shadingProperty, aShading);
  }

  public ValueChoice getOverlap() {
    return (ValueChoice) getValue(overlapProperty);
  }

  public void setOverlap(ValueChoice aOverlap) {
    setValue(overlapProperty, aOverlap);
  }

  public DefaultMark getVendorOption() {
    return (DefaultMark) getValue(vendorOptionProperty);
  }

  public void setVendorOption(DefaultMark aVendorOption) {
    setValue(vendorOptionProperty, aVendorOption);
  }

  public CssFillStyle getStroke() {
    return (CssFillStyle) getValue(strokeProperty);
  }

  public void setStroke(CssFillStyle aStroke) {
    setValue(strokeProperty, aStroke);
  }

  public Graphic getSource() {
    return (Graphic) getValue(sourceProperty);
  }

  public void setSource(Graphic aText) {
    setValue(sourceProperty, aText);
  }

  public List<CssParameter> getRules() {
    // The cast is unchecked, so element types are only verified when elements are read.
    return (List<CssParameter>) getValue(rulesProperty);
  }

}
