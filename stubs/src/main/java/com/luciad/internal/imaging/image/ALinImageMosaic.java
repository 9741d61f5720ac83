/*
 * Stand-in for the core SDK class com.luciad.internal.imaging.image.ALinImageMosaic, written from its callers in this project.
 */
package com.luciad.internal.imaging.image;

import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ALcdImageMosaic;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.TLcdXYBounds;

import java.awt.image.RenderedImage;

/**
 * Base of the level mosaics of a multilevel mosaic, with helpers that turn fetched data into tiles.
 */
public abstract class ALinImageMosaic extends ALcdImageMosaic {

  private final Configuration fConfiguration;
  private final ALinMultilevelImageMosaic fMultilevelImageMosaic;
  private final int fLevel;

  protected ALinImageMosaic(Configuration aConfiguration, ALinMultilevelImageMosaic aMultilevelImageMosaic, int aLevel) {
    fConfiguration = aConfiguration;
    fMultilevelImageMosaic = aMultilevelImageMosaic;
    fLevel = aLevel;
  }

  @Override
  public Configuration getConfiguration() {
    return fConfiguration;
  }

  public int getLevel() {
    return fLevel;
  }

  /**
   * @return a tile image over the grid cell at column aX, row aY (row 0 at the top) of the tile grid
   */
  protected ALcdBasicImage createMosaicTile(int aX, int aY, RenderedImage aImage) {
    ILcdBounds grid = fConfiguration.getTileGridBounds();
    double tileWidth = grid.getWidth() / fConfiguration.getColumnCount();
    double tileHeight = grid.getHeight() / fConfiguration.getRowCount();
    ILcdBounds bounds = new TLcdXYBounds(grid.getMinX() + aX * tileWidth, grid.getMaxY() - (aY + 1) * tileHeight, tileWidth, tileHeight);
    return new TLinAWTImage(aImage, bounds, fConfiguration.getImageReference(), fConfiguration.getSemantics(), fConfiguration.getSamplingMode());
  }

  /**
   * @return the tile image for the grid cell at column aX, row aY; aSizeInBytes is its memory size
   */
  protected ALcdBasicImage createMosaicTile(int aX, int aY, ALcdBasicImage aImage, int aSizeInBytes) {
    return aImage;
  }
}
