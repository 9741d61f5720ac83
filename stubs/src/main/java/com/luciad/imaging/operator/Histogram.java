/* Stand-in for a core SDK imaging operator (the histogram of a band), written from its callers in this project. */
package com.luciad.imaging.operator;

import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdImage;
import com.luciad.imaging.TLcdBandMeasurementSemanticsBuilder;
import com.luciad.internal.imaging.image.TLinAWTImage;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.Collections;

/**
 * Makes the histogram of the first band of an image: an image one pixel high and as wide as the
 * number of bins, whose values count the pixels in each bin. The bins divide the value range of
 * the band's data type (0 to 2^bits) evenly.
 */
public final class Histogram {

  private Histogram() {
  }

  public static ALcdImage create(ALcdImage aImage, int aBinCount) {
    TLinAWTImage source = ImageOps.awt(aImage);
    Raster data = ImageOps.data(source);
    ALcdBandSemantics band = source.getConfiguration().getSemantics().get(0);
    double range = Math.pow(2, band.getDataType().getBitCount());
    WritableRaster result = Raster.createBandedRaster(DataBuffer.TYPE_INT, aBinCount, 1, 1, null);
    int[] counts = new int[aBinCount];
    for (int y = 0; y < data.getHeight(); y++) {
      for (int x = 0; x < data.getWidth(); x++) {
        double value = data.getSampleDouble(x + data.getMinX(), y + data.getMinY(), 0);
        int bin = (int) Math.min(aBinCount - 1, Math.max(0, Math.floor(value / range * aBinCount)));
        counts[bin]++;
      }
    }
    result.setSamples(0, 0, aBinCount, 1, 0, counts);
    return ImageOps.image(source, result, Collections.singletonList(
        TLcdBandMeasurementSemanticsBuilder.newBuilder().dataType(ALcdBandSemantics.DataType.SIGNED_INT).numSignificantBits(32).build()));
  }
}
