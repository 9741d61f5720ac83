package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.m;

/**
 * Forwards both rotation setters to the wrapped icon, which must itself implement m.
 */
public class IconLabel extends AdjustableIcon implements m {

  public IconLabel(m icon) {
    super(icon);
  }

  @Override
  public void nO(int aRotation) {
    ((m) getIcon()).nO(aRotation);
    setSize(-1.0F);
  }

  @Override
  public void nP(int aRotation) {
    ((m) getIcon()).nP(aRotation);
    setSize(-1.0F);
  }
}
