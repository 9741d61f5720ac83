/*
 * Stand-in for the core SDK class com.luciad.internal.imaging.util.TLinImageSemanticsUtil, written from its callers in this project.
 */
package com.luciad.internal.imaging.util;

import com.luciad.imaging.ALcdBandMeasurementSemantics;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdImage;
import com.luciad.internal.imaging.image.TLinAWTImage;

import java.awt.image.ColorModel;
import java.util.List;

/**
 * Helpers on band semantics.
 */
public final class TLinImageSemanticsUtil {

  /**
   * The unit of terrain heights in metres.
   */
  public static final String TERRAIN_HEIGHT_METRE = "TerrainHeight[m]";

  private TLinImageSemanticsUtil() {
  }

  /**
   * @return the color model of an image backed by a RenderedImage, else null
   */
  public static ColorModel getColorModelOrNull(ALcdImage aImage) {
    return aImage instanceof TLinAWTImage ? ((TLinAWTImage) aImage).getRenderedImage().getColorModel() : null;
  }

  /**
   * @return whether the bands are taken for elevation: one measurement band whose unit is a terrain
   * height, or whose values are not bytes
   */
  public static boolean isAssumedElevation(List<ALcdBandSemantics> aSemantics) {
    if (aSemantics == null || aSemantics.size() != 1 || !(aSemantics.get(0) instanceof ALcdBandMeasurementSemantics)) {
      return false;
    }
    ALcdBandMeasurementSemantics band = (ALcdBandMeasurementSemantics) aSemantics.get(0);
    if (TERRAIN_HEIGHT_METRE.equals(band.getUnitOfMeasure())) {
      return true;
    }
    return band.getDataType() != ALcdBandSemantics.DataType.UNSIGNED_BYTE && band.getDataType() != ALcdBandSemantics.DataType.SIGNED_BYTE;
  }
}
