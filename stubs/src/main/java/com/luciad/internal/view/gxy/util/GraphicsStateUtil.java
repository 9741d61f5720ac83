/* Stand-in for a core SDK internal helper, written from its callers in this project. */
package com.luciad.internal.view.gxy.util;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Saves and restores the state of a graphics (colour, font, and for a Graphics2D the stroke,
 * paint, composite and transform) around code that changes it.
 */
public final class GraphicsStateUtil {

  private GraphicsStateUtil() {
  }

  public static Object saveState(Graphics aGraphics, boolean aFull) {
    if (aFull && aGraphics instanceof Graphics2D) {
      Graphics2D g = (Graphics2D) aGraphics;
      return new Object[]{g.getColor(), g.getFont(), g.getStroke(), g.getPaint(), g.getComposite(), g.getTransform()};
    }
    return new Object[]{aGraphics.getColor(), aGraphics.getFont()};
  }

  public static void restoreState(Graphics aGraphics, Object aState) {
    Object[] state = (Object[]) aState;
    aGraphics.setColor((java.awt.Color) state[0]);
    aGraphics.setFont((java.awt.Font) state[1]);
    if (state.length > 2 && aGraphics instanceof Graphics2D) {
      Graphics2D g = (Graphics2D) aGraphics;
      g.setStroke((java.awt.Stroke) state[2]);
      g.setPaint((java.awt.Paint) state[3]);
      g.setComposite((java.awt.Composite) state[4]);
      g.setTransform((java.awt.geom.AffineTransform) state[5]);
    }
  }
}
