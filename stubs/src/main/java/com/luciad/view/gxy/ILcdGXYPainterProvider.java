/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYPainterProvider, written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * Gives the painter for an object.
 */
public interface ILcdGXYPainterProvider<T> extends com.luciad.util.ILcdCloneable {

  ILcdGXYPainter getGXYPainter(Object aObject);
}
