/* Stand-in for a core SDK imaging class (gives the pixel values of an image), written from its callers in this project. */
package com.luciad.imaging;

import com.luciad.internal.imaging.image.TLinAWTImage;

import java.awt.Rectangle;
import java.awt.image.Raster;

/**
 * Gives the pixel values of an image in a rectangle of its pixels.
 */
public final class Rasterizer {

  private Rasterizer() {
  }

  public static Rasterizer create() {
    return new Rasterizer();
  }

  public Raster rasterize(ALcdBasicImage aImage, Rectangle aPixels) {
    if (!(aImage instanceof TLinAWTImage)) {
      throw new UnsupportedOperationException("The stand-in rasterizer needs an image backed by a java.awt image, not " + aImage);
    }
    return ((TLinAWTImage) aImage).getRenderedImage().getData(aPixels);
  }

  /** Frees what the rasterizer holds; the stand-in holds nothing. */
  public void dispose() {
  }
}
