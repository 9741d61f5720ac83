/* Stand-in for a core SDK icon helper, written from its callers in this project. */
package com.luciad.gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Icon helpers.
 */
public final class IconUtil {

  private IconUtil() {
  }

  /**
   * Paints the icon once into an image and returns an icon that paints that image.
   */
  public static ILcdIcon rasterize(ILcdIcon aIcon) {
    int width = Math.max(1, aIcon.getIconWidth());
    int height = Math.max(1, aIcon.getIconHeight());
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    aIcon.paintIcon(null, g, 0, 0);
    g.dispose();
    return new ImageIcon(image);
  }

  private static final class ImageIcon implements ILcdIcon {
    private final BufferedImage fImage;

    ImageIcon(BufferedImage aImage) {
      fImage = aImage;
    }

    @Override
    public int getIconWidth() {
      return fImage.getWidth();
    }

    @Override
    public int getIconHeight() {
      return fImage.getHeight();
    }

    @Override
    public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
      aGraphics.drawImage(fImage, aX, aY, aComponent);
    }

    @Override
    public Object clone() {
      return this;
    }
  }
}
