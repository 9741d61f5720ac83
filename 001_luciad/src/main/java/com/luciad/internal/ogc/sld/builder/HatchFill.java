/*
 * Fill style that counts every parameter name, including the Hatched flag, as a CSS parameter.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.CssFillStyle;

class HatchFill extends CssFillStyle {
  @Override
  protected boolean isCssParameter(String aParameter) {
    return true;
  }
}
