package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

abstract class RuleList extends TLcdDataObject {

  /**
   * Relies on items being the first declared property of normalizeType.
   */
  static final TLcdDataProperty itemsProperty = SldDataTypes.normalizeType.getDeclaredProperties().get(0);

  public RuleList() {
    this(SldDataTypes.normalizeType);
  }

  public RuleList(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Holds value for property {@code items}.
   *
   * @return the list of values, never {@code null}.
   */
  public List<CssParameter> getItems() {
    // Unchecked cast. Element types are not checked until the elements are read.
    return (List<CssParameter>) getValue(itemsProperty);
  }
}
