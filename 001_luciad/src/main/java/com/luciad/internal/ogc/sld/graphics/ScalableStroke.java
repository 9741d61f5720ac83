package com.luciad.internal.ogc.sld.graphics;

import java.awt.Stroke;

/**
 * A stroke that can make a copy of itself with another line width, keeping its other settings.
 */
public interface ScalableStroke {

  /**
   * Returns a new stroke like this one, drawn with the given line width.
   */
  Stroke withWidth( float aWidth );
}
