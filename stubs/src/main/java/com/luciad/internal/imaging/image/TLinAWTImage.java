/*
 * Stand-in for the core SDK class com.luciad.internal.imaging.image.TLinAWTImage, written from its callers in this project.
 */
package com.luciad.internal.imaging.image;

import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ELcdImageSamplingMode;
import com.luciad.imaging.TLcdBandMeasurementSemanticsBuilder;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;

import java.awt.image.DataBuffer;
import java.awt.image.RenderedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A basic image backed by a java.awt RenderedImage; its pixels are the rendered image's samples.
 */
public class TLinAWTImage extends ALcdBasicImage {

  private final RenderedImage fRenderedImage;
  private final Configuration fConfiguration;

  /**
   * @param aSemantics the band semantics, or null to derive them from the image's sample model
   */
  public TLinAWTImage(RenderedImage aRenderedImage, ILcdBounds aBounds, ILcdModelReference aImageReference,
                      List<? extends ALcdBandSemantics> aSemantics, ELcdImageSamplingMode aSamplingMode) {
    fRenderedImage = aRenderedImage;
    fConfiguration = new Configuration(aBounds, aImageReference, aSemantics != null ? aSemantics : semanticsOf(aRenderedImage),
                                       aRenderedImage.getWidth(), aRenderedImage.getHeight(), aSamplingMode);
  }

  public RenderedImage getRenderedImage() {
    return fRenderedImage;
  }

  @Override
  public Configuration getConfiguration() {
    return fConfiguration;
  }

  /**
   * @return one measurement semantics per band, with the data type of the image's samples
   */
  public static List<ALcdBandSemantics> semanticsOf(RenderedImage aImage) {
    ALcdBandSemantics.DataType dataType;
    switch (aImage.getSampleModel().getDataType()) {
      case DataBuffer.TYPE_BYTE:
        dataType = ALcdBandSemantics.DataType.UNSIGNED_BYTE;
        break;
      case DataBuffer.TYPE_USHORT:
        dataType = ALcdBandSemantics.DataType.UNSIGNED_SHORT;
        break;
      case DataBuffer.TYPE_SHORT:
        dataType = ALcdBandSemantics.DataType.SIGNED_SHORT;
        break;
      case DataBuffer.TYPE_INT:
        dataType = ALcdBandSemantics.DataType.SIGNED_INT;
        break;
      case DataBuffer.TYPE_FLOAT:
        dataType = ALcdBandSemantics.DataType.FLOAT;
        break;
      default:
        dataType = ALcdBandSemantics.DataType.DOUBLE;
        break;
    }
    List<ALcdBandSemantics> semantics = new ArrayList<>();
    for (int band = 0; band < aImage.getSampleModel().getNumBands(); band++) {
      semantics.add(TLcdBandMeasurementSemanticsBuilder.newBuilder().dataType(dataType)
                                                       .numSignificantBits(aImage.getSampleModel().getSampleSize(band)).build());
    }
    return semantics;
  }

  @Override
  public String toString() {
    return "TLinAWTImage[" + fConfiguration.getWidth() + "x" + fConfiguration.getHeight() + ", " + fConfiguration.getBounds() + "]";
  }
}
