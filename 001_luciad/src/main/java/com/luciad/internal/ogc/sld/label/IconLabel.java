package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.ILcdResizeableIcon;

/**
 * Forwards both size setters to the wrapped icon, which must itself implement ILcdResizeableIcon.
 */
public class IconLabel extends AdjustableIcon implements ILcdResizeableIcon {

  public IconLabel(ILcdResizeableIcon icon) {
    super(icon);
  }

  @Override
  public void setIconWidth(int aWidth) {
    ((ILcdResizeableIcon) getIcon()).setIconWidth(aWidth);
    setSize(-1.0F);
  }

  @Override
  public void setIconHeight(int aHeight) {
    ((ILcdResizeableIcon) getIcon()).setIconHeight(aHeight);
    setSize(-1.0F);
  }
}
