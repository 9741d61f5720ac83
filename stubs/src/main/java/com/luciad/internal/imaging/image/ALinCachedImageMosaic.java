/*
 * Stand-in for the core SDK class com.luciad.internal.imaging.image.ALinCachedImageMosaic, written from its callers in this project.
 */
package com.luciad.internal.imaging.image;

import com.luciad.imaging.ALcdBasicImage;

import java.util.HashMap;
import java.util.Map;

/**
 * A level mosaic that keeps the tiles it made: {@link #getTileImpl} is asked once per tile.
 */
public abstract class ALinCachedImageMosaic extends ALinImageMosaic {

  private final Map<Long, ALcdBasicImage> fTiles = new HashMap<>();

  protected ALinCachedImageMosaic(Configuration aConfiguration, ALinMultilevelImageMosaic aMultilevelImageMosaic, int aLevel) {
    super(aConfiguration, aMultilevelImageMosaic, aLevel);
  }

  public abstract ALcdBasicImage getTileImpl(long aTileX, long aTileY);

  @Override
  public ALcdBasicImage getTile(long aTileX, long aTileY) {
    Long key = aTileY * getConfiguration().getColumnCount() + aTileX;
    synchronized (fTiles) {
      if (fTiles.containsKey(key)) {
        return fTiles.get(key);
      }
    }
    ALcdBasicImage tile = getTileImpl(aTileX, aTileY);
    if (tile != null) {
      synchronized (fTiles) {
        fTiles.put(key, tile);
      }
    }
    return tile;
  }
}
