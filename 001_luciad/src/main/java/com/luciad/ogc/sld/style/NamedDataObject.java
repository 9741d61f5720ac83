package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * A data object holding a text and a ContrastEnhancement.
 */
@SuppressWarnings("WeakerAccess")
public class NamedDataObject extends TextContrastBase {

  /**
   * Create an empty NamedDataObject. The text and ContrastEnhancement can be set using setText and setContrastEnhancement respectively.
   */
  public NamedDataObject() {
  }

  /**
   * Convenience constructor.
   */
  public NamedDataObject(String text, ContrastEnhancement contrastEnhancement) {
    // The text is set before the contrast enhancement.
    setText(text);
    setContrastEnhancement(contrastEnhancement);
  }

  /**
   * Creates a NamedDataObject of the given data type.
   */
  public NamedDataObject(TLcdDataType aDataType) {
    // Sets neither the text nor the contrast enhancement.
    super(aDataType);
  }
}
