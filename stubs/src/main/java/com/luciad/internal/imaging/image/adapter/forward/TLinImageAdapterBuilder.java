/*
 * Stand-in for the core SDK class com.luciad.internal.imaging.image.adapter.forward.TLinImageAdapterBuilder, written from its callers in this project.
 */
package com.luciad.internal.imaging.image.adapter.forward;

import com.luciad.format.raster.ILcdRaster;
import com.luciad.format.raster.ILcdTile;
import com.luciad.format.raster.TLcdRenderedImageTile;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdImage;
import com.luciad.imaging.ELcdImageSamplingMode;
import com.luciad.internal.imaging.image.TLinAWTImage;
import com.luciad.model.ILcdModelReference;

import java.awt.image.BufferedImage;
import java.util.List;

/**
 * Adapts a raster of the older raster API to an image. The stand-in adapts single tile rasters.
 */
public final class TLinImageAdapterBuilder {

  private final ILcdModelReference fReference;
  private ILcdRaster fRaster;
  private ELcdImageSamplingMode fSamplingMode = ELcdImageSamplingMode.AREA;
  private List<? extends ALcdBandSemantics> fSemantics;

  private TLinImageAdapterBuilder(ILcdModelReference aReference) {
    fReference = aReference;
  }

  public static TLinImageAdapterBuilder newBuilder(ILcdModelReference aReference) {
    return new TLinImageAdapterBuilder(aReference);
  }

  public TLinImageAdapterBuilder raster(ILcdRaster aRaster) {
    fRaster = aRaster;
    return this;
  }

  public TLinImageAdapterBuilder samplingMode(ELcdImageSamplingMode aSamplingMode) {
    fSamplingMode = aSamplingMode;
    return this;
  }

  public TLinImageAdapterBuilder semantics(List<? extends ALcdBandSemantics> aSemantics) {
    fSemantics = aSemantics;
    return this;
  }

  public ALcdImage build() {
    if (fRaster.getTileRowCount() != 1 || fRaster.getTileColumnCount() != 1) {
      throw new UnsupportedOperationException("The stand-in adapts single tile rasters only");
    }
    ILcdTile tile = fRaster.retrieveTile(0, 0);
    BufferedImage image;
    if (tile instanceof TLcdRenderedImageTile && ((TLcdRenderedImageTile) tile).getRenderedImage() instanceof BufferedImage) {
      image = (BufferedImage) ((TLcdRenderedImageTile) tile).getRenderedImage();
    } else {
      image = new BufferedImage(tile.getWidth(), tile.getHeight(), BufferedImage.TYPE_INT_ARGB);
      for (int y = 0; y < tile.getHeight(); y++) {
        for (int x = 0; x < tile.getWidth(); x++) {
          image.setRGB(x, y, tile.retrieveValue(x, y));
        }
      }
    }
    return new TLinAWTImage(image, fRaster.getBounds(), fReference, fSemantics, fSamplingMode);
  }
}
