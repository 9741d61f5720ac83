package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.icon.LayerPainter;
import com.luciad.ogc.sld.view.gxy.AbstractGraphicsPainter;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Graphics;

/**
 * Implementation of {@link LayerPainter} that not only stores the layer painter and object to be painted,
 * but also the current painting context, i.e. {@link ILcdGXYContext}.
 * This implementation uses either {@link AbstractGraphicsPainter} or {@link Renderer}, depending on the subclass
 * of the provided underlying painter.
 */
final class ContextPainterState implements LayerPainter {
  private Renderer painter;
  private Object object;
  private ILcdGXYContext context;

  /**
   * Creates a state for the given object, painter and context.
   *
   * @param aObject  the object to be painted
   * @param aPainter the underlying layer painter
   * @param aContext the painting context
   */
  public ContextPainterState(Object aObject, Renderer aPainter, ILcdGXYContext aContext) {
    object = aObject;
    painter = aPainter;
    context = aContext;
  }

  @Override
  public Graphics prepare(Graphics aGraphics) {
    // Only an AbstractGraphicsPainter receives the view context. The index is always 0.
    if (painter instanceof AbstractGraphicsPainter) {
      return ((AbstractGraphicsPainter) painter).render(aGraphics, 0, object, context);
    } else {
      return painter.prepare(aGraphics, 0, object);
    }
  }

  @Override
  public void finish(Graphics aGraphics) {
    // Dispatch must mirror prepare: paint pairs with render, and finish pairs with prepare.
    if (painter instanceof AbstractGraphicsPainter) {
      ((AbstractGraphicsPainter) painter).paint(aGraphics, 0, object, context);
    } else {
      painter.finish(aGraphics, 0, object);
    }
  }

  @Override
  public int getPriority() {
    // Every state has the same priority, 0.
    return 0;
  }
}
