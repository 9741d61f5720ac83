/* Stand-in for a core SDK imaging operator (crops an image), written from its callers in this project. */
package com.luciad.imaging.operator;

import com.luciad.imaging.ALcdImage;
import com.luciad.internal.imaging.image.TLinAWTImage;

import java.awt.Rectangle;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Makes an image of a rectangle of the pixels of another image.
 */
public final class Crop {

  private Crop() {
  }

  public static ALcdImage apply(ALcdImage aImage, int aX, int aY, int aWidth, int aHeight) {
    TLinAWTImage source = ImageOps.awt(aImage);
    Raster data = ImageOps.data(source).createChild(aX, aY, aWidth, aHeight, 0, 0, null);
    WritableRaster result = data.createCompatibleWritableRaster(aWidth, aHeight);
    result.setRect(data);
    return ImageOps.image(source, result, source.getConfiguration().getSemantics());
  }
}
