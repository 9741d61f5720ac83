/*
 * Stand-in for the core SDK interface com.luciad.format.raster.ILcdMultilevelRaster, written from its callers in this project.
 */
package com.luciad.format.raster;

import com.luciad.shape.ILcdBounded;
import com.luciad.util.ILcdCache;

/**
 * A set of rasters of the same area at increasing resolutions.
 */
public interface ILcdMultilevelRaster extends ILcdBounded, ILcdCache {

  int getRasterCount();

  ILcdRaster getRaster(int aIndex);
}
