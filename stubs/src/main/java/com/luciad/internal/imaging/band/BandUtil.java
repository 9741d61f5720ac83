/* Stand-in for a core SDK internal helper, written from its callers in this project. */
package com.luciad.internal.imaging.band;

import com.luciad.imaging.ALcdBandColorSemantics;
import com.luciad.imaging.ALcdBandMeasurementSemantics;
import com.luciad.imaging.ALcdBandSemantics;

import java.util.List;

/**
 * Band helpers.
 */
public final class BandUtil {

  private BandUtil() {
  }

  /** The java.awt.image.DataBuffer transfer type of samples of the given type. */
  public static int getTransferType(ALcdBandSemantics.DataType aDataType) {
    switch (aDataType) {
      case SIGNED_BYTE:
      case UNSIGNED_BYTE:
        return java.awt.image.DataBuffer.TYPE_BYTE;
      case SIGNED_SHORT:
        return java.awt.image.DataBuffer.TYPE_SHORT;
      case UNSIGNED_SHORT:
        return java.awt.image.DataBuffer.TYPE_USHORT;
      case FLOAT:
        return java.awt.image.DataBuffer.TYPE_FLOAT;
      case DOUBLE:
        return java.awt.image.DataBuffer.TYPE_DOUBLE;
      default:
        return java.awt.image.DataBuffer.TYPE_INT;
    }
  }

  /**
   * Whether the bands are elevation data: one measurement band (not a colour band) whose unit of
   * measure is a length.
   */
  public static boolean isElevationData(List<? extends ALcdBandSemantics> aBands) {
    if (aBands.size() != 1 || aBands.get(0) instanceof ALcdBandColorSemantics || !(aBands.get(0) instanceof ALcdBandMeasurementSemantics)) {
      return false;
    }
    Object unit = ((ALcdBandMeasurementSemantics) aBands.get(0)).getUnitOfMeasure();
    return unit != null && String.valueOf(unit).toLowerCase().matches(".*(metre|meter|\\bm\\b|foot|feet).*");
  }
}
