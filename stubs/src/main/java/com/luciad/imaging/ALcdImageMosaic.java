/*
 * Stand-in for the core SDK class com.luciad.imaging.ALcdImageMosaic, written from its callers in this project.
 */
package com.luciad.imaging;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;

import java.util.List;

/**
 * A grid of basic images (tiles) of columnCount x rowCount over the tile grid bounds.
 */
public abstract class ALcdImageMosaic extends ALcdImage {

  @Override
  public abstract Configuration getConfiguration();

  /**
   * @return the tile at this column and row (row 0 at the bottom), or null where there is none
   */
  public abstract ALcdBasicImage getTile(long aTileX, long aTileY);

  public static class Configuration extends ALcdImage.Configuration {

    private final ILcdBounds fTileGridBounds;
    private final int fRowCount;
    private final int fColumnCount;
    private final double fPixelSizeX;
    private final double fPixelSizeY;
    private final ELcdImageSamplingMode fSamplingMode;

    private Configuration(Builder aBuilder) {
      super(aBuilder.fBounds, aBuilder.fImageReference, aBuilder.fSemantics);
      fTileGridBounds = aBuilder.fTileGridBounds != null ? aBuilder.fTileGridBounds : aBuilder.fBounds;
      fRowCount = aBuilder.fRowCount;
      fColumnCount = aBuilder.fColumnCount;
      fPixelSizeX = aBuilder.fPixelSizeX;
      fPixelSizeY = aBuilder.fPixelSizeY;
      fSamplingMode = aBuilder.fSamplingMode;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public ILcdBounds getTileGridBounds() {
      return fTileGridBounds;
    }

    public int getRowCount() {
      return fRowCount;
    }

    public int getColumnCount() {
      return fColumnCount;
    }

    public ELcdImageSamplingMode getSamplingMode() {
      return fSamplingMode;
    }

    public static final class Builder {
      private ILcdBounds fBounds;
      private ILcdBounds fTileGridBounds;
      private ILcdModelReference fImageReference;
      private List<? extends ALcdBandSemantics> fSemantics;
      private int fRowCount = 1;
      private int fColumnCount = 1;
      private double fPixelSizeX = Double.NaN;
      private double fPixelSizeY = Double.NaN;
      private ELcdImageSamplingMode fSamplingMode = ELcdImageSamplingMode.AREA;

      private Builder() {
      }

      public Builder bounds(ILcdBounds aBounds) {
        fBounds = aBounds;
        return this;
      }

      public Builder tileGridBounds(ILcdBounds aBounds) {
        fTileGridBounds = aBounds;
        return this;
      }

      public Builder imageReference(ILcdModelReference aReference) {
        fImageReference = aReference;
        return this;
      }

      public Builder semantics(List<? extends ALcdBandSemantics> aSemantics) {
        fSemantics = aSemantics;
        return this;
      }

      public Builder rowCount(int aRowCount) {
        fRowCount = aRowCount;
        return this;
      }

      public Builder columnCount(int aColumnCount) {
        fColumnCount = aColumnCount;
        return this;
      }

      public Builder pixelSizeX(double aPixelSizeX) {
        fPixelSizeX = aPixelSizeX;
        return this;
      }

      public Builder pixelSizeY(double aPixelSizeY) {
        fPixelSizeY = aPixelSizeY;
        return this;
      }

      public Builder samplingMode(ELcdImageSamplingMode aSamplingMode) {
        fSamplingMode = aSamplingMode;
        return this;
      }

      public Configuration build() {
        return new Configuration(this);
      }
    }
  }
}
