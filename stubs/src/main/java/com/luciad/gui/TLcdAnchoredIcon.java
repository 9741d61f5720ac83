/* Stand-in for the core SDK class com.luciad.gui.TLcdAnchoredIcon, written from its callers in this project. */
package com.luciad.gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Gives an icon a fixed anchor point.
 */
public class TLcdAnchoredIcon implements ILcdAnchoredIcon {

  private ILcdIcon fIcon;
  private final Point fAnchor;

  public TLcdAnchoredIcon(ILcdIcon aIcon, Point aAnchor) {
    fIcon = aIcon;
    fAnchor = new Point(aAnchor);
  }

  @Override
  public void anchorPointSFCT(Point aPointSFCT) {
    aPointSFCT.setLocation(fAnchor);
  }

  @Override
  public int getIconWidth() {
    return fIcon.getIconWidth();
  }

  @Override
  public int getIconHeight() {
    return fIcon.getIconHeight();
  }

  @Override
  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    fIcon.paintIcon(aComponent, aGraphics, aX, aY);
  }

  @Override
  public Object clone() {
    try {
      TLcdAnchoredIcon clone = (TLcdAnchoredIcon) super.clone();
      clone.fIcon = (ILcdIcon) fIcon.clone();
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e);
    }
  }
}
