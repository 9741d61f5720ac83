/* Stand-in for a core SDK imaging class (builds the image operations to paint a raster with), written from its callers in this project. */
package com.luciad.imaging.operator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.operator.color.ColorMapOp;

import java.awt.image.ColorModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the image operations of {@link ImagingParameters}.
 */
public class ImagingParametersBuilder {

  int[] fSelectedBands;
  List<ALcdBandSemantics> fTargetBands;
  double[] fNormalizeScale;
  double[] fNormalizeOffset;
  ALcdBasicImage fAlphaImage;
  Object fFilter;
  ILcdDataObject fFilterParameters;
  ColorMapOp fColorMap;
  ColorModel fColorModel;
  final List<ImagingParameters.ColorReplacement> fColorReplacements = new ArrayList<>();

  public ImagingParametersBuilder selectBands(int[] aBands) {
    fSelectedBands = aBands.clone();
    return this;
  }

  public ImagingParametersBuilder targetBands(List<? extends ALcdBandSemantics> aBands) {
    fTargetBands = new ArrayList<>(aBands);
    return this;
  }

  /** value * scale + offset, per band. */
  public ImagingParametersBuilder normalize(double[] aScale, double[] aOffset) {
    fNormalizeScale = aScale.clone();
    fNormalizeOffset = aOffset.clone();
    return this;
  }

  public ImagingParametersBuilder alphaImage(ALcdBasicImage aAlphaImage) {
    fAlphaImage = aAlphaImage;
    return this;
  }

  public ImagingParametersBuilder filter(Object aFilter, ILcdDataObject aParameters) {
    fFilter = aFilter;
    fFilterParameters = aParameters;
    return this;
  }

  public ImagingParametersBuilder colorMap(ColorMapOp aColorMap) {
    fColorMap = aColorMap;
    return this;
  }

  public ImagingParametersBuilder colorModel(ColorModel aColorModel) {
    fColorModel = aColorModel;
    return this;
  }

  public ImagingParametersBuilder replaceColor(double[] aSource, double[] aTarget, double aTolerance) {
    fColorReplacements.add(new ImagingParameters.ColorReplacement(aSource, aTarget, aTolerance));
    return this;
  }

  public ImagingParameters build() {
    return new ImagingParameters(this);
  }
}
