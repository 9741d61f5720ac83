package com.luciad.internal.ogc.sld;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.TLcdSymbol;
import com.luciad.internal.ogc.sld.label.AdjustableIcon;
import com.luciad.internal.view.StyledIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Utility class to override the border- and fill-color of an icon, during painting.
 */
public class ColorOverrideIcon extends AdjustableIcon {

  private final Color borderColor;
  private final Color fillColor;

  /**
   * Creates a new {@link ColorOverrideIcon}.
   *
   * @param aIcon        the {@link ILcdIcon icon}.
   * @param aSize        the size.
   * @param aBorderColor A {@link Color} used to paint the border. With a null color, the icon's border is left unchanged.
   * @param aFillColor   A {@link Color} used to paint the body. With a null color, the icon's background is left unchanged.
   * @param aRotation    the rotation.
   * @param aOpacity     the opacity.
   * @param aAnchorPoint the anchor point.
   */
  public ColorOverrideIcon(ILcdIcon aIcon, float aSize, Color aBorderColor, Color aFillColor, float aRotation, float aOpacity, Float[] aAnchorPoint) {
    setIcon(aIcon);
    setSize(aSize);
    setRotation(aRotation);
    setOpacity(aOpacity);
    setAnchorPoint(aAnchorPoint);
    borderColor = aBorderColor;
    fillColor = aFillColor;
  }

  /**
   * Temporarily swaps the wrapped icon's colors, paints, and then puts the previous colors back,
   * so the shared icon keeps its own colors after each call. Only TLcdSymbol and StyledIcon are
   * recolored. Any other icon paints unchanged.
   */
  @Override
  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    // Stays null when no override applies, which skips the matching restore below.
    Color oldBorderColor = null;
    ILcdIcon icon = getIcon();

    if (borderColor != null) {
      if (icon instanceof TLcdSymbol) {
        oldBorderColor = ((TLcdSymbol) icon).getBorderColor();
        ((TLcdSymbol) icon).setBorderColor(borderColor);
      } else if (icon instanceof StyledIcon) {
        oldBorderColor = ((StyledIcon) icon).getBorderColor();
        ((StyledIcon) icon).setBorderColor(borderColor);
      }
    }
    Color oldFillColor = null;
    if (fillColor != null) {
      if (icon instanceof TLcdSymbol) {
        oldFillColor = ((TLcdSymbol) icon).getFillColor();
        ((TLcdSymbol) icon).setFillColor(fillColor);
      } else if (icon instanceof StyledIcon) {
        oldFillColor = ((StyledIcon) icon).getBackgroundColor();
        ((StyledIcon) icon).setBackgroundColor(fillColor);
      }
    }
    super.paintIcon(aComponent, aGraphics, aX, aY);

    // A non-null old color means one of the two branches above ran, so in the else branch the icon
    // is a StyledIcon and the cast holds.
    if (oldBorderColor != null) {
      if (icon instanceof TLcdSymbol) {
        ((TLcdSymbol) icon).setBorderColor(oldBorderColor);
      } else {
        ((StyledIcon) icon).setBorderColor(oldBorderColor);
      }
    }
    if (oldFillColor != null) {
      if (icon instanceof TLcdSymbol) {
        ((TLcdSymbol) icon).setFillColor(oldFillColor);
      } else {
        ((StyledIcon) icon).setBackgroundColor(oldFillColor);
      }
    }
  }
}
