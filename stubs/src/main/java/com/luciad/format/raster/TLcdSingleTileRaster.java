/*
 * Stand-in for the core SDK class com.luciad.format.raster.TLcdSingleTileRaster, written from its callers in this project.
 */
package com.luciad.format.raster;

import com.luciad.shape.ILcdBounds;
import com.luciad.util.TLcdCache;

import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;

/**
 * A raster of one tile covering its bounds.
 */
public class TLcdSingleTileRaster implements ILcdRaster {

  private final ILcdBounds fBounds;
  private final ILcdTile fTile;
  private final int fDefaultValue;
  private final ColorModel fColorModel;
  private final TLcdCache fCache = new TLcdCache();

  public TLcdSingleTileRaster(ILcdBounds aBounds, ILcdTile aTile, int aDefaultValue, ColorModel aColorModel) {
    fBounds = aBounds;
    fTile = aTile;
    fDefaultValue = aDefaultValue;
    fColorModel = aColorModel;
  }

  public ILcdBounds getBounds() {
    return fBounds;
  }

  public ColorModel getColorModel() {
    return fColorModel;
  }

  public double getTileWidth() {
    return fBounds.getWidth();
  }

  public double getTileHeight() {
    return fBounds.getHeight();
  }

  public double getPixelDensity() {
    return fTile.getWidth() * (double) fTile.getHeight() / (fBounds.getWidth() * fBounds.getHeight());
  }

  /**
   * @return 0 for bytes, 1 for shorts, 2 for ints (by the color model's transfer type)
   */
  public int getType() {
    if (fColorModel == null) {
      return 2;
    }
    switch (fColorModel.getTransferType()) {
      case DataBuffer.TYPE_BYTE:
        return 0;
      case DataBuffer.TYPE_USHORT:
      case DataBuffer.TYPE_SHORT:
        return 1;
      default:
        return 2;
    }
  }

  public int getPixelSize() {
    return fColorModel == null ? 32 : fColorModel.getPixelSize();
  }

  public int getDefaultValue() {
    return fDefaultValue;
  }

  public int retrieveValue(double aX, double aY) {
    if (!fBounds.contains2D(aX, aY, 0, 0)) {
      return fDefaultValue;
    }
    int x = (int) ((aX - fBounds.getMinX()) / fBounds.getWidth() * fTile.getWidth());
    int y = (int) ((fBounds.getMaxY() - aY) / fBounds.getHeight() * fTile.getHeight());
    return fTile.retrieveValue(Math.min(x, fTile.getWidth() - 1), Math.min(y, fTile.getHeight() - 1));
  }

  public int getTileRowCount() {
    return 1;
  }

  public int getTileColumnCount() {
    return 1;
  }

  public ILcdTile retrieveTile(int aRow, int aColumn) {
    if (aRow != 0 || aColumn != 0) {
      throw new IndexOutOfBoundsException("Tile " + aRow + ", " + aColumn);
    }
    return fTile;
  }

  public void insertIntoCache(Object aKey, Object aObject) {
    fCache.insertIntoCache(aKey, aObject);
  }

  public Object getCachedObject(Object aKey) {
    return fCache.getCachedObject(aKey);
  }

  public Object removeCachedObject(Object aKey) {
    return fCache.removeCachedObject(aKey);
  }

  public void clearCache() {
    fCache.clearCache();
  }
}
