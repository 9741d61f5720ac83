/* Stand-in for a core SDK helper (finds the raster data of a domain object), written from its callers in this project. */
package com.luciad.raster;

import com.luciad.format.raster.ILcdMultilevelRaster;
import com.luciad.format.raster.ILcdRaster;
import com.luciad.imaging.ALcdImage;

/**
 * Finds the raster data of a domain object.
 */
public final class RasterLookup {

  private RasterLookup() {
  }

  /** The raster or image the object is or has, or null. */
  public static Object findRaster(Object aObject) {
    if (aObject instanceof ILcdRaster || aObject instanceof ILcdMultilevelRaster) {
      return aObject;
    }
    return ALcdImage.fromDomainObject(aObject);
  }
}
