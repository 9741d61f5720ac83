/*
 * Stand-in for the core SDK class com.luciad.imaging.ALcdMultilevelImage, written from its callers in this project.
 */
package com.luciad.imaging;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;

import java.util.List;

/**
 * A set of basic images of the same area at several resolutions.
 */
public abstract class ALcdMultilevelImage extends ALcdImage {

  @Override
  public abstract Configuration getConfiguration();

  public abstract ALcdBasicImage getLevel(int aLevel);

  public static class Configuration extends ALcdImage.Configuration {

    private final int fNumberOfLevels;

    public Configuration(ILcdBounds aBounds, ILcdModelReference aImageReference, List<? extends ALcdBandSemantics> aSemantics, int aNumberOfLevels) {
      super(aBounds, aImageReference, aSemantics);
      fNumberOfLevels = aNumberOfLevels;
    }

    public int getNumberOfLevels() {
      return fNumberOfLevels;
    }
  }
}
