/*
 * Stores the title through setTitle and the text argument as the abstract; the data-type
 * constructor sets neither.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * An extended Description with a title.
 */
public class TitledDescription extends Description {
  public TitledDescription() {
  }

  public TitledDescription(String aTitle, String text) {
    setTitle(aTitle);
    setAbstract(text);
  }

  public TitledDescription(TLcdDataType aDataType) {
    super(aDataType);
  }
}
