package com.luciad.ogc.sld.view.gxy;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A painter that sets the color to black and restores the previous color afterwards.
 *
 */
class BlackPainter implements Renderer {
  /**
   * Holds one saved color, so prepare and finish must be paired for one object at a time.
   */
  private Color savedColor;

  @Override
  public Graphics prepare(Graphics aGraphics, int aLOD, Object aObject) {
    savedColor = aGraphics.getColor();
    aGraphics.setColor(Color.BLACK);
    return aGraphics;
  }

  @Override
  public void finish(Graphics aGraphics, int aLOD, Object aObject) {
    aGraphics.setColor(savedColor);
  }
}
