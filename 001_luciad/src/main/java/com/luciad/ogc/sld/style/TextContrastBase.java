/*
 * Provides accessors for two properties of SldDataTypes.selectedChannelType, taken by positions 0
 * and 1: a text value and a ContrastEnhancement. Setters store their argument without checks.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class TextContrastBase extends TLcdDataObject {

  /**
   * Positions must follow the declared order of selectedChannelType; reordering that type rebinds
   * both fields.
   */
  static final TLcdDataProperty textProperty = SldDataTypes.selectedChannelType.getDeclaredProperties().get(0);
  static final TLcdDataProperty contrastEnhancementProperty = SldDataTypes.selectedChannelType.getDeclaredProperties().get(1);

  public TextContrastBase() {
    this(SldDataTypes.selectedChannelType);
  }

  public TextContrastBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public String getText() {
    return (String) getValue(textProperty);
  }

  public void setText(String aText) {
    setValue(textProperty, aText);
  }

  public ContrastEnhancement getContrastEnhancement() {
    return (ContrastEnhancement) getValue(contrastEnhancementProperty);
  }

  public void setContrastEnhancement(ContrastEnhancement aContrastEnhancement) {
    setValue(contrastEnhancementProperty, aContrastEnhancement);
  }
}
