/* Part of the stand-in for the core SDK imaging operators, written from their callers in this project: pixel access for images backed by a java.awt image. */
package com.luciad.imaging.operator;

import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ALcdImage;
import com.luciad.internal.imaging.image.TLinAWTImage;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in imaging operators work on images backed by a java.awt image.
 */
final class ImageOps {

  private ImageOps() {
  }

  static TLinAWTImage awt(ALcdImage aImage) {
    if (!(aImage instanceof TLinAWTImage)) {
      throw new UnsupportedOperationException("The stand-in imaging operators need an image backed by a java.awt image, not " + aImage);
    }
    return (TLinAWTImage) aImage;
  }

  /** An image with the given samples and band semantics, over the bounds of the source. */
  static TLinAWTImage image(TLinAWTImage aSource, WritableRaster aRaster, List<ALcdBandSemantics> aSemantics) {
    int bands = aRaster.getNumBands();
    ColorSpace space = ColorSpace.getInstance(bands < 3 ? ColorSpace.CS_GRAY : ColorSpace.CS_sRGB);
    boolean alpha = bands == 2 || bands == 4;
    ComponentColorModel model = new ComponentColorModel(space, alpha, false, alpha ? Transparency.TRANSLUCENT : Transparency.OPAQUE,
                                                        aRaster.getDataBuffer().getDataType());
    BufferedImage image = new BufferedImage(model, aRaster, false, null);
    return new TLinAWTImage(image, aSource.getConfiguration().getBounds(), aSource.getConfiguration().getImageReference(), aSemantics,
                            aSource.getConfiguration().getSamplingMode());
  }

  static Raster data(TLinAWTImage aImage) {
    return aImage.getRenderedImage().getData();
  }

  static List<ALcdBandSemantics> semantics(ALcdBasicImage aImage, int[] aBands) {
    List<ALcdBandSemantics> result = new ArrayList<>();
    for (int band : aBands) {
      result.add(aImage.getConfiguration().getSemantics().get(band));
    }
    return result;
  }
}
