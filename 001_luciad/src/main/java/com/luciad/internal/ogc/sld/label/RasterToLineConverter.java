package com.luciad.internal.ogc.sld.label;

import com.luciad.format.raster.MultilevelRaster;
import com.luciad.format.raster.Raster;
import com.luciad.view.gxy.StyledPainter;

/**
 * Hands the styled painter the raster's bounds instead of the raster, so it works with a bounds
 * shape.
 */
class RasterToLineConverter extends StyledPainter {

  @Override
  public void setObject(Object o) {
    if (o instanceof Raster) {
      Raster raster = (Raster) o;
      super.setObject(raster.getBounds());
    } else if (o instanceof MultilevelRaster) {
      MultilevelRaster raster = (MultilevelRaster) o;
      super.setObject(raster.getBounds());
    } else {
      // Any other type, including null, is rejected.
      throw new IllegalArgumentException("Raster to line converter can only handle ILcdRaster or ILcdMultilevelRaster objects.");
    }
  }

}
