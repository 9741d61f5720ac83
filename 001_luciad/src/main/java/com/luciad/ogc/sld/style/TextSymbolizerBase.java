/*
 * Provides accessors for five properties of SldDataTypes.strokeType, bound by positions 0 to 4:
 * two Graphic slots for label and placement, a font list, and two expressions for halo opacity and
 * displacement. The font list is package-private, typed as NamedStyleObject and has no setter.
 * Callers inside the package change fonts by editing the returned list.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;

import java.util.List;

abstract class TextSymbolizerBase extends TLcdDataObject {

  /**
   * Positions must match the declared order of strokeType, since changing that order rebinds each
   * accessor. Class initialisation reads SldDataTypes, so that class initialises first.
   */
  static final TLcdDataProperty labelProperty = SldDataTypes.strokeType.getDeclaredProperties().get(0);
  static final TLcdDataProperty placementProperty = SldDataTypes.strokeType.getDeclaredProperties().get(1);
  static final TLcdDataProperty fontsProperty = SldDataTypes.strokeType.getDeclaredProperties().get(2);
  static final TLcdDataProperty haloOpacityProperty = SldDataTypes.strokeType.getDeclaredProperties().get(3);
  static final TLcdDataProperty displacementProperty = SldDataTypes.strokeType.getDeclaredProperties().get(4);

  public TextSymbolizerBase() {
    this(SldDataTypes.strokeType);
  }

  public TextSymbolizerBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public Graphic getLabel() {
    return (Graphic) getValue(labelProperty);
  }

  public void setLabel(Graphic aLabel) {
    setValue(labelProperty, aLabel);
  }

  public Graphic getPlacement() {
    return (Graphic) getValue(placementProperty);
  }

  public void setPlacement(Graphic aPlacement) {
    setValue(placementProperty, aPlacement);
  }

  List<NamedStyleObject> getFonts() {
    // The cast is unchecked, so element types are not verified here.
    return (List<NamedStyleObject>) getValue(fontsProperty);
  }

  public Expression getHaloOpacity() {
    return (Expression) getValue(haloOpacityProperty);
  }

  public void setHaloOpacity(Expression aHaloOpacity) {
    setValue(haloOpacityProperty, aHaloOpacity);
  }

  public Expression getDisplacement() {
    return (Expression) getValue(displacementProperty);
  }

  public void setDisplacement(Expression aDisplacement) {
    setValue(displacementProperty, aDisplacement);
  }
}
