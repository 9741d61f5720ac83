/* Stand-in for a core SDK internal helper, written from its callers in this project. */
package com.luciad.internal.util;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Graphics helpers.
 */
public final class GraphicsUtil {

  private GraphicsUtil() {
  }

  /**
   * Draws a frame of the given width in pixels and colour inside the rectangle; the colour of the
   * graphics is kept.
   */
  public static void drawFrame(Graphics aGraphics, int aWidth, Color aColor, java.awt.Rectangle aBounds) {
    Color old = aGraphics.getColor();
    aGraphics.setColor(aColor);
    for (int i = 0; i < aWidth; i++) {
      aGraphics.drawRect(aBounds.x + i, aBounds.y + i, aBounds.width - 1 - 2 * i, aBounds.height - 1 - 2 * i);
    }
    aGraphics.setColor(old);
  }
}
