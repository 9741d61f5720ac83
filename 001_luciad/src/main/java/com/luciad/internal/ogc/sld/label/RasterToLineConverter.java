/*
 * Lets the inherited shape painter handle rasters: setObject replaces an ILcdRaster or
 * ILcdMultilevelRaster with its bounds, so all later painting works on that bounds shape.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.format.raster.ILcdMultilevelRaster;
import com.luciad.format.raster.ILcdRaster;
import com.luciad.view.gxy.TLcdGXYShapePainter;

class RasterToLineConverter extends TLcdGXYShapePainter {

  @Override
  public void setObject(Object o) {
    if (o instanceof ILcdRaster) {
      ILcdRaster raster = (ILcdRaster) o;
      super.setObject(raster.getBounds());
    } else if (o instanceof ILcdMultilevelRaster) {
      ILcdMultilevelRaster raster = (ILcdMultilevelRaster) o;
      super.setObject(raster.getBounds());
    } else {
      // Null and every other type fall through both instanceof tests to this exception.
      throw new IllegalArgumentException("ILcdRaster to line converter can only handle ILcdRaster or ILcdMultilevelRaster objects.");
    }
  }

}
