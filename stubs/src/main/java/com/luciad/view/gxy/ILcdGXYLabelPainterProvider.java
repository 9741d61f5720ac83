/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYLabelPainterProvider, written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * Gives the labelpainter for an object.
 */
public interface ILcdGXYLabelPainterProvider<T> {

  ILcdGXYLabelPainter getGXYLabelPainter(Object aObject);
}
