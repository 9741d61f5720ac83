/*
 * Stand-in for the core SDK class com.luciad.imaging.ALcdBasicImage, written from its callers in this project.
 */
package com.luciad.imaging;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;

import java.util.List;

/**
 * A single image of width x height pixels.
 */
public abstract class ALcdBasicImage extends ALcdImage {

  @Override
  public abstract Configuration getConfiguration();

  /**
   * The size and sampling mode of a basic image, next to its bounds, reference and semantics.
   */
  public static class Configuration extends ALcdImage.Configuration {

    private final int fWidth;
    private final int fHeight;
    private final ELcdImageSamplingMode fSamplingMode;

    public Configuration(ILcdBounds aBounds, ILcdModelReference aImageReference, List<? extends ALcdBandSemantics> aSemantics,
                         int aWidth, int aHeight, ELcdImageSamplingMode aSamplingMode) {
      super(aBounds, aImageReference, aSemantics);
      fWidth = aWidth;
      fHeight = aHeight;
      fSamplingMode = aSamplingMode == null ? ELcdImageSamplingMode.AREA : aSamplingMode;
    }

    public int getWidth() {
      return fWidth;
    }

    public int getHeight() {
      return fHeight;
    }

    public ELcdImageSamplingMode getSamplingMode() {
      return fSamplingMode;
    }
  }
}
