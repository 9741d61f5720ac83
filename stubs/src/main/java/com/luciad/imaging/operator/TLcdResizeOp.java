/*
 * Stand-in for the core SDK class com.luciad.imaging.operator.TLcdResizeOp, written from its callers in this project.
 */
package com.luciad.imaging.operator;

import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ALcdImage;
import com.luciad.internal.imaging.image.TLinAWTImage;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

/**
 * Resizes a basic image by a factor per axis (nearest neighbour); the bounds stay the same.
 */
public final class TLcdResizeOp {

  private TLcdResizeOp() {
  }

  public static ALcdImage resize(ALcdImage aImage, double aScaleX, double aScaleY) {
    if (!(aImage instanceof TLinAWTImage)) {
      throw new IllegalArgumentException("The stand-in resizes only images backed by a RenderedImage: " + aImage);
    }
    TLinAWTImage image = (TLinAWTImage) aImage;
    RenderedImage source = image.getRenderedImage();
    Raster sourceData = source.getData();
    int width = Math.max(1, (int) Math.round(source.getWidth() * aScaleX));
    int height = Math.max(1, (int) Math.round(source.getHeight() * aScaleY));
    WritableRaster target = sourceData.createCompatibleWritableRaster(width, height);
    double[] pixel = new double[sourceData.getNumBands()];
    for (int y = 0; y < height; y++) {
      int sy = Math.min(source.getHeight() - 1, (int) (y / aScaleY));
      for (int x = 0; x < width; x++) {
        int sx = Math.min(source.getWidth() - 1, (int) (x / aScaleX));
        target.setPixel(x, y, sourceData.getPixel(sourceData.getMinX() + sx, sourceData.getMinY() + sy, pixel));
      }
    }
    ColorModel colorModel = source.getColorModel();
    BufferedImage resized = new BufferedImage(colorModel, target, colorModel.isAlphaPremultiplied(), new Hashtable<>());
    ALcdBasicImage.Configuration config = image.getConfiguration();
    return new TLinAWTImage(resized, config.getBounds(), config.getImageReference(), config.getSemantics(), config.getSamplingMode());
  }
}
