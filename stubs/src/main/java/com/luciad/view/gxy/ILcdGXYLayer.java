/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYLayer, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.model.ILcdModel;

/**
 * A layer of a GXY view: a model and the painters of its objects.
 */
public interface ILcdGXYLayer {

  ILcdModel getModel();

  /** The painter of the object, set to that object. */
  ILcdGXYPainter getGXYPainter(Object aObject);

  /** The label painter of the object, set to that object, or null when the layer paints no labels. */
  ILcdGXYLabelPainter getGXYLabelPainter(Object aObject);
}
