package com.luciad.internal.ogc.sld.icon;

import com.luciad.view.gxy.ILcdGXYContext;

/**
 * Creates LayerPainter instances.
 */
public interface LayerPainterFactory {

  /**
   * Constructs a new LayerPainter.
   * @param aContext Any object used as context.
   * @param aLayer The layer which will be painted by the returned layer painter.
   */
  LayerPainter createPainter(Object aContext, ILcdGXYContext aLayer);
}
