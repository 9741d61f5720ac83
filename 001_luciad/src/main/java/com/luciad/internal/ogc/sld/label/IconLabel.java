package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.ILcdResizeableIcon;

/**
 * Forwards both rotation setters to the wrapped icon, which must itself implement ILcdResizeableIcon.
 */
public class IconLabel extends AdjustableIcon implements ILcdResizeableIcon {

  public IconLabel(ILcdResizeableIcon icon) {
    super(icon);
  }

  @Override
  public void setIconWidth(int aRotation) {
    ((ILcdResizeableIcon) getIcon()).setIconWidth(aRotation);
    setSize(-1.0F);
  }

  @Override
  public void setIconHeight(int aRotation) {
    ((ILcdResizeableIcon) getIcon()).setIconHeight(aRotation);
    setSize(-1.0F);
  }
}
