package com.luciad.internal.ogc.sld.label;

import com.luciad.ogc.sld.view.gxy.AbstractGraphicsPainter;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Graphics;

/**
 * Utility class with methods to begin or end painting with a {@link Renderer}.
 */
public class LabelPaintUtil {
  /**
   * Finishes painting with the given painter. An {@link AbstractGraphicsPainter} also receives the view context.
   *
   * @param aPainter  the painter that must paint
   * @param aObject   the object to paint
   * @param aGraphics the graphics on which to paint
   * @param aContext  the view context
   * @param aIndex    the value passed on to the painter
   */
  public static void endPaint(Renderer aPainter, Object aObject, Graphics aGraphics, ILcdGXYContext aContext, int aIndex) {
    // Dispatch must mirror beginPaint: paint closes render, and finish closes prepare. Pass the
    // graphics returned by beginPaint and the same index.
    if (aPainter instanceof AbstractGraphicsPainter) {
      ( (AbstractGraphicsPainter) aPainter ).paint(aGraphics, aIndex, aObject, aContext);
    } else {
      aPainter.finish(aGraphics, aIndex, aObject);
    }
  }


  /**
   * Prepares painting with the given painter. An {@link AbstractGraphicsPainter} also receives the view context.
   *
   * @param aPainter  the painter that must paint
   * @param aObject   the object to paint
   * @param aGraphics the graphics on which to paint
   * @param aContext  the view context
   * @param aIndex    the value passed on to the painter
   */
  public static Graphics beginPaint(Renderer aPainter, Object aObject, Graphics aGraphics, ILcdGXYContext aContext, int aIndex) {
    // Callers must paint on the returned graphics, not on the one passed in, and must close with
    // endPaint.
    if (aPainter instanceof AbstractGraphicsPainter) {
      return ((AbstractGraphicsPainter) aPainter).render(aGraphics, aIndex, aObject, aContext);
    } else {
      return aPainter.prepare(aGraphics, aIndex, aObject);
    }
  }
}
