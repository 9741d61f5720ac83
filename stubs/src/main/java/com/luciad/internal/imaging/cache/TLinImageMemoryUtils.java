/*
 * Stand-in for the core SDK class com.luciad.internal.imaging.cache.TLinImageMemoryUtils, written from its callers in this project.
 */
package com.luciad.internal.imaging.cache;

import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdBasicImage;

/**
 * Estimates the memory an image takes.
 */
public final class TLinImageMemoryUtils {

  private TLinImageMemoryUtils() {
  }

  /**
   * @return width x height x the bytes of all bands
   */
  public static int getSize(ALcdBasicImage aImage) {
    ALcdBasicImage.Configuration config = aImage.getConfiguration();
    int bits = 0;
    for (ALcdBandSemantics semantics : config.getSemantics()) {
      bits += semantics.getNumSignificantBits();
    }
    long bytes = (long) config.getWidth() * config.getHeight() * ((bits + 7) / 8);
    return (int) Math.min(Integer.MAX_VALUE, bytes);
  }
}
