/*
 * Wraps an AWT Image as an ILcdIcon. The icon size comes from the image, read with a null
 * observer. Painting draws the image at that size or at a given size. Equality and hash code both
 * come from the wrapped image.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.ILcdIcon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Adapter that represents an Image as an {@link ILcdIcon}.
 */
public class ImageIconAdapter implements ILcdIcon {

  private Image image = null;

  public ImageIconAdapter(Image aImage) {
    image = aImage;
  }

  /**
   * With a null observer AWT returns -1 while the width or height is not known yet, and that value
   * is passed on as it is.
   */
  @Override
  public int getIconWidth() {
    return image.getWidth(null);
  }

  @Override
  public int getIconHeight() {
    return image.getHeight(null);
  }

  public Image getImage() {
    return image;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.drawImage(getImage(), x, y, getIconWidth(), getIconHeight(), c);
  }

  /**
   * Ignores the image's own size and stretches it to aWidth by aHeight.
   */
  public void drawScaled(int aWidth, int aHeight, Component c, Graphics g, int aX, int aY) {
    g.drawImage(getImage(), aX, aY, aWidth, aHeight, c);
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy shares the same Image, so the copy stays equal to the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported by " + getClass().getName());
    }
  }

  @Override
  public boolean equals(Object aThat) {
    if (aThat instanceof ImageIconAdapter) {
      ImageIconAdapter that = (ImageIconAdapter) aThat;
      return image.equals(that.getImage());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return image.hashCode();
  }
}
