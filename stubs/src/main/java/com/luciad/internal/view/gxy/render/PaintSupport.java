/* Stand-in for a core SDK internal painting helper, written from its callers in this project. */
package com.luciad.internal.view.gxy.render;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Runs a paint action on a graphics, with anti-aliasing switched on for its duration when asked.
 */
public final class PaintSupport {

  private PaintSupport() {
  }

  public static void paint(Runnable aPaint, Graphics aGraphics, boolean aAntiAliased) {
    if (!aAntiAliased || !(aGraphics instanceof Graphics2D)) {
      aPaint.run();
      return;
    }
    Graphics2D g = (Graphics2D) aGraphics;
    Object old = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    try {
      aPaint.run();
    } finally {
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, old != null ? old : RenderingHints.VALUE_ANTIALIAS_DEFAULT);
    }
  }
}
