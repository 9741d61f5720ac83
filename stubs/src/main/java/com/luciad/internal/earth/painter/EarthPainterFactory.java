/* Stand-in for a core SDK internal factory (painters of earth repository models), written from its callers in this project. */
package com.luciad.internal.earth.painter;

import com.luciad.model.ILcdModel;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.painter.TLcdGXYImagePainter;

/**
 * Creates the painter of the tiles of an earth repository model. The stand-in has no earth
 * repositories: the tiles are painted as images.
 */
public class EarthPainterFactory {

  public ILcdGXYPainter createPainter(ILcdModel aModel, Object aProperties) {
    return new TLcdGXYImagePainter();
  }
}
