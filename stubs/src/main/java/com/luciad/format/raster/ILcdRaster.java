/*
 * Stand-in for the core SDK interface com.luciad.format.raster.ILcdRaster, written from its callers in this project.
 */
package com.luciad.format.raster;

import com.luciad.shape.ILcdBounded;
import com.luciad.util.ILcdCache;

import java.awt.image.ColorModel;

/**
 * A grid of tiles over bounds, with integer pixel values.
 */
public interface ILcdRaster extends ILcdBounded, ILcdCache {

  ColorModel getColorModel();

  double getTileWidth();

  double getTileHeight();

  double getPixelDensity();

  int getType();

  int getPixelSize();

  int getDefaultValue();

  /**
   * @return the value at a model location, or the default value outside the raster
   */
  int retrieveValue(double aX, double aY);

  int getTileRowCount();

  int getTileColumnCount();

  ILcdTile retrieveTile(int aRow, int aColumn);
}
