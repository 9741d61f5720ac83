package com.luciad.ogc.wcs.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of values, such as the null values of a range set.
 */
public class TLcdWCSValueEnum {

  private final List<TLcdWCSTypedLiteral> fSingleValues = new ArrayList<>();

  public void addSingleValue(TLcdWCSTypedLiteral aValue) {
    fSingleValues.add(aValue);
  }

  public int getSingleValueCount() {
    return fSingleValues.size();
  }

  public TLcdWCSTypedLiteral getSingleValue(int aIndex) {
    return fSingleValues.get(aIndex);
  }
}
