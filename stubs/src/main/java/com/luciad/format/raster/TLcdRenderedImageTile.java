/*
 * Stand-in for the core SDK class com.luciad.format.raster.TLcdRenderedImageTile, written from its callers in this project.
 */
package com.luciad.format.raster;

import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;

/**
 * A tile backed by a RenderedImage; its values are the image's first band samples.
 */
public class TLcdRenderedImageTile implements ILcdTile {

  private final RenderedImage fImage;
  private final ColorModel fColorModel;

  public TLcdRenderedImageTile(RenderedImage aImage) {
    this(aImage, aImage.getColorModel());
  }

  public TLcdRenderedImageTile(RenderedImage aImage, ColorModel aColorModel) {
    fImage = aImage;
    fColorModel = aColorModel;
  }

  public RenderedImage getRenderedImage() {
    return fImage;
  }

  public int getWidth() {
    return fImage.getWidth();
  }

  public int getHeight() {
    return fImage.getHeight();
  }

  public ColorModel getColorModel() {
    return fColorModel;
  }

  public int retrieveValue(int aX, int aY) {
    return fImage.getData(new java.awt.Rectangle(fImage.getMinX() + aX, fImage.getMinY() + aY, 1, 1))
                 .getSample(fImage.getMinX() + aX, fImage.getMinY() + aY, 0);
  }
}
