package com.luciad.ogc.sld.view.gxy;

import java.awt.Graphics;

/**
 * Used to prepare a graphics instance for rendering and to clean up afterwards.
 */
public interface Renderer {

  /**
   * Called to prepare a graphics instance for rendering.
   *
   * @param aGraphics     a {@link Graphics}
   * @param aLabelOffset  an integer value
   * @param aElement      the object to prepare for
   * @return {@link Graphics}
   */
  Graphics prepare(Graphics aGraphics, int aLabelOffset, Object aElement);

  /**
   * Called after rendering is completed.
   *
   * @param aGraphics    a {@link Graphics}
   * @param aLabelOffset an integer value
   * @param aElement     the object to perform cleanup on
   */
  void finish(Graphics aGraphics, int aLabelOffset, Object aElement);

}
