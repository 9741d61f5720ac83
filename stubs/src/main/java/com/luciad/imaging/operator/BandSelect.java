/* Stand-in for a core SDK imaging operator (selects bands of an image), written from its callers in this project. */
package com.luciad.imaging.operator;

import com.luciad.imaging.ALcdImage;
import com.luciad.internal.imaging.image.TLinAWTImage;

import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Makes an image of some bands of another image, in the given order.
 */
public final class BandSelect {

  private BandSelect() {
  }

  public static ALcdImage apply(ALcdImage aImage, int[] aBands) {
    TLinAWTImage source = ImageOps.awt(aImage);
    Raster data = ImageOps.data(source);
    WritableRaster result = Raster.createWritableRaster(data.getSampleModel().createSubsetSampleModel(aBands).createCompatibleSampleModel(data.getWidth(), data.getHeight()), null);
    for (int i = 0; i < aBands.length; i++) {
      for (int y = 0; y < data.getHeight(); y++) {
        for (int x = 0; x < data.getWidth(); x++) {
          result.setSample(x, y, i, data.getSampleDouble(x + data.getMinX(), y + data.getMinY(), aBands[i]));
        }
      }
    }
    return ImageOps.image(source, result, ImageOps.semantics(source, aBands));
  }
}
