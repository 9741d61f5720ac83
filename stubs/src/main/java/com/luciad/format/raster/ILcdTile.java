/*
 * Stand-in for the core SDK interface com.luciad.format.raster.ILcdTile, written from its callers in this project.
 */
package com.luciad.format.raster;

import java.awt.image.ColorModel;

/**
 * A tile of a raster: width x height integer values, shown with a color model.
 */
public interface ILcdTile {

  int getWidth();

  int getHeight();

  ColorModel getColorModel();

  /**
   * @return the value of the pixel at column aX and row aY (row 0 at the top)
   */
  int retrieveValue(int aX, int aY);
}
