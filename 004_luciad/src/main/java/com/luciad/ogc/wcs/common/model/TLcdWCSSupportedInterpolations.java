/*
 * Holds the ordered interpolation methods of an offering and a separately set default, both
 * returned as stored.
 */
package com.luciad.ogc.wcs.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The interpolation methods a coverage offering supports, and its default.
 */
public class TLcdWCSSupportedInterpolations {

  private final List<TLcdWCSInterpolationMethod> fMethods = new ArrayList<>();
  /**
   * The default is set independently of the list. Nothing checks that it was also added as a
   * method, and it is null until set.
   */
  private TLcdWCSInterpolationMethod fDefault;

  public void addInterpolationMethod(TLcdWCSInterpolationMethod aMethod) {
    fMethods.add(aMethod);
  }

  public int getInterpolationMethodCount() {
    return fMethods.size();
  }

  public TLcdWCSInterpolationMethod getInterpolationMethod(int aIndex) {
    return fMethods.get(aIndex);
  }

  public TLcdWCSInterpolationMethod getDefault() {
    return fDefault;
  }

  public void setDefault(TLcdWCSInterpolationMethod aDefault) {
    fDefault = aDefault;
  }
}
