package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.icon.LayerPainter;
import com.luciad.internal.ogc.sld.icon.LayerPainterFactory;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.view.gxy.ILcdGXYContext;

/**
 * Implementation of {@link LayerPainterFactory} that always returns a new {@link ContextPainterState} instance
 * for the underlying painter.
 */
public class PainterStateFactory implements LayerPainterFactory {

  private Renderer painter;

  public PainterStateFactory(Renderer aPainter) {
    painter = aPainter;
  }

  /**
   * A new state is created per call, so the object and context are never shared between calls.
   * Only the painter is shared.
   */
  @Override
  public LayerPainter createPainter(Object aObject, ILcdGXYContext aContext) {
    return new ContextPainterState(aObject, painter, aContext);
  }
}
