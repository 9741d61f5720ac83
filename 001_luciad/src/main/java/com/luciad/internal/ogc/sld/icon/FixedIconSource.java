package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;

/**
 * Icon provider that ignores the object and always returns the single icon given at construction,
 * and reports that it can serve any object.
 */
final class FixedIconSource implements ILcdObjectIconProvider {

  private final ILcdIcon icon;

  public FixedIconSource(ILcdIcon aIcon) {
    icon = aIcon;
  }

  @Override
  public ILcdIcon getIcon(Object aObject) throws IllegalArgumentException {
    return icon;
  }

  @Override
  public boolean canGetIcon(Object aObject) {
    return true;
  }
}
