/* Stand-in for a core SDK imaging class (the image operations to paint a raster with), written from its callers in this project. */
package com.luciad.imaging.operator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.operator.color.ColorMapOp;

import java.awt.image.ColorModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The image operations a raster is painted with, in this order: band selection (with the bands
 * they become), normalization (value * scale + offset per band), a filter, a colour map, a colour
 * model and colour replacements. Null or empty for an operation that is not applied.
 */
public final class ImagingParameters {

  /** A colour to replace, with its replacement and tolerance (colour components 0 to 1). */
  public static final class ColorReplacement {
    private final double[] fSource;
    private final double[] fTarget;
    private final double fTolerance;

    ColorReplacement(double[] aSource, double[] aTarget, double aTolerance) {
      fSource = aSource.clone();
      fTarget = aTarget.clone();
      fTolerance = aTolerance;
    }

    public double[] getSource() {
      return fSource.clone();
    }

    public double[] getTarget() {
      return fTarget.clone();
    }

  }

  final int[] fSelectedBands;
  final List<ALcdBandSemantics> fTargetBands;
  final double[] fNormalizeScale;
  final double[] fNormalizeOffset;
  final ALcdBasicImage fAlphaImage;
  final Object fFilter;
  final ILcdDataObject fFilterParameters;
  final ColorMapOp fColorMap;
  final ColorModel fColorModel;
  final List<ColorReplacement> fColorReplacements;

  ImagingParameters(ImagingParametersBuilder aBuilder) {
    fSelectedBands = aBuilder.fSelectedBands;
    fTargetBands = aBuilder.fTargetBands;
    fNormalizeScale = aBuilder.fNormalizeScale;
    fNormalizeOffset = aBuilder.fNormalizeOffset;
    fAlphaImage = aBuilder.fAlphaImage;
    fFilter = aBuilder.fFilter;
    fFilterParameters = aBuilder.fFilterParameters;
    fColorMap = aBuilder.fColorMap;
    fColorModel = aBuilder.fColorModel;
    fColorReplacements = Collections.unmodifiableList(new ArrayList<>(aBuilder.fColorReplacements));
  }

  public static ImagingParametersBuilder newBuilder() {
    return new ImagingParametersBuilder();
  }

  public int[] getSelectedBands() {
    return fSelectedBands == null ? null : fSelectedBands.clone();
  }

  public List<ALcdBandSemantics> getTargetBands() {
    return fTargetBands;
  }

  public double[] getNormalizeScale() {
    return fNormalizeScale == null ? null : fNormalizeScale.clone();
  }

  public double[] getNormalizeOffset() {
    return fNormalizeOffset == null ? null : fNormalizeOffset.clone();
  }

  public Object getFilter() {
    return fFilter;
  }

  public ColorMapOp getColorMap() {
    return fColorMap;
  }
}
