package com.luciad.internal.ogc.wcs.common;

import com.luciad.imaging.ALcdBandMeasurementSemantics;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ALcdImage;
import com.luciad.imaging.ALcdImageMosaic;
import com.luciad.imaging.ELcdImageSamplingMode;
import com.luciad.imaging.TLcdBandMeasurementSemanticsBuilder;
import com.luciad.internal.imaging.image.TLinAWTImage;
import com.luciad.internal.imaging.util.TLinImageSemanticsUtil;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;

import java.util.Collections;
import java.util.List;

/**
 * Helpers for WCS capabilities.
 */
public final class TLinWCSUtil {

  private TLinWCSUtil() {
  }

  /**
   * @param aPost true for the first POST endpoint, false for the first GET endpoint
   * @return the endpoint URL of the named operation, or null if the capabilities list none
   */
  public static String extractOperationURL(TLcdWCSCapabilities aCapabilities, String aOperationName, boolean aPost) {
    if (aCapabilities.getCapability() == null) {
      return null;
    }
    TLcdOWSOperation operation = aCapabilities.getCapability().getOperationByName(aOperationName);
    if (operation == null) {
      return null;
    }
    for (int i = 0; i < operation.getDCPCount(); i++) {
      TLcdOWSHTTP http = operation.getDCP(i).getHTTP();
      if (http == null) {
        continue;
      }
      if (aPost && http.getPostCount() > 0) {
        return http.getPost(0).getHref();
      }
      if (!aPost && http.getGetCount() > 0) {
        return http.getGet(0).getHref();
      }
    }
    return null;
  }

  /**
   * Marks a one band image whose values are taken for elevation as terrain heights in metres
   * (keeping its data type and no-data value). Other images are returned as they are.
   */
  public static ALcdImage fixElevationBandSemantics(ALcdImage aImage) {
    if (!(aImage instanceof TLinAWTImage)) {
      return aImage;
    }
    List<ALcdBandSemantics> semantics = aImage.getConfiguration().getSemantics();
    if (!TLinImageSemanticsUtil.isAssumedElevation(semantics)
        || TLinImageSemanticsUtil.TERRAIN_HEIGHT_METRE.equals(((ALcdBandMeasurementSemantics) semantics.get(0)).getUnitOfMeasure())) {
      return aImage;
    }
    ALcdBandMeasurementSemantics band = (ALcdBandMeasurementSemantics) semantics.get(0);
    ALcdBandSemantics height = TLcdBandMeasurementSemanticsBuilder.newBuilder()
                                                                  .dataType(band.getDataType())
                                                                  .numSignificantBits(band.getNumSignificantBits())
                                                                  .noDataValue(band.getNoDataValue())
                                                                  .unitOfMeasure(TLinImageSemanticsUtil.TERRAIN_HEIGHT_METRE)
                                                                  .build();
    TLinAWTImage image = (TLinAWTImage) aImage;
    ALcdBasicImage.Configuration config = image.getConfiguration();
    return new TLinAWTImage(image.getRenderedImage(), config.getBounds(), config.getImageReference(),
                            Collections.singletonList(height), config.getSamplingMode());
  }

  /**
   * @return the sampling mode of a basic image or mosaic; area for other images
   */
  public static ELcdImageSamplingMode getSamplingMode(ALcdImage aImage) {
    if (aImage instanceof ALcdBasicImage) {
      return ((ALcdBasicImage) aImage).getConfiguration().getSamplingMode();
    }
    if (aImage instanceof ALcdImageMosaic) {
      return ((ALcdImageMosaic) aImage).getConfiguration().getSamplingMode();
    }
    return ELcdImageSamplingMode.AREA;
  }
}
