/*
 * Abstract data object with three typed properties: rule, symbolizer and label. Each getter casts
 * the stored value, and each setter writes it back through TLcdDataObject.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class Mapping extends TLcdDataObject {

  /**
   * Handles are looked up by position when the class loads, so the property order declared in
   * pointPlacementType must stay rule, symbolizer, label.
   */
  static final TLcdDataProperty ruleProperty = SldDataTypes.pointPlacementType.getDeclaredProperties().get(0);

  static final TLcdDataProperty symbolizerProperty = SldDataTypes.pointPlacementType.getDeclaredProperties().get(1);

  static final TLcdDataProperty labelProperty = SldDataTypes.pointPlacementType.getDeclaredProperties().get(2);

  public Mapping() {
    this(SldDataTypes.pointPlacementType);
  }

  /**
   * The accessors keep using the pointPlacementType handles whatever type is passed here.
   */
  public Mapping(TLcdDataType aType) {
    super(aType);
  }

  public OpacityRange getRule() {
    return (OpacityRange) getValue(ruleProperty);
  }

  public void setRule(OpacityRange aRule) {
    setValue(ruleProperty, aRule);
  }

  public Displacement getSymbolizer() {
    return (Displacement) getValue(symbolizerProperty);
  }

  public void setSymbolizer(Displacement aSymbolizer) {
    setValue(symbolizerProperty, aSymbolizer);
  }

  public Expression getLabel() {
    return (Expression) getValue(labelProperty);
  }

  public void setLabel(Expression aLabel) {
    setValue(labelProperty, aLabel);
  }
}
