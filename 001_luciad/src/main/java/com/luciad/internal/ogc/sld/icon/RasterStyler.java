/*
 * Turns an SLD raster symbolizer into imaging parameters for each image that is painted. The
 * constructor reads the symbolizer once into fields: the opacity expression, the color map, the
 * band selection with per-band value ranges, the symbolizer-level contrast enhancement, and the
 * colorReplace and removeAlphaChannel vendor options. buildParameters then resolves a domain
 * object to an image and adds steps to one builder in a fixed order: band selection with target
 * semantics, normalization, color map, color replacement. It returns null when no step applies.
 * Value ranges that are not given statically are estimated from a 2%–98% histogram of a cropped
 * sample of the image and stored in the shared ChannelSpec objects, so later calls reuse them.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.earth.data.EarthData;
import com.luciad.earth.data.image.EarthImageConverter;
import com.luciad.format.raster.RasterColorMaps;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.BandListBuilder;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ALcdBandColorSemantics;
import com.luciad.imaging.ALcdImage;
import com.luciad.imaging.ALcdImageMosaic;
import com.luciad.imaging.ALcdMultilevelImage;
import com.luciad.imaging.ALcdMultilevelImageMosaic;
import com.luciad.imaging.Rasterizer;
import com.luciad.imaging.operator.BandSelect;
import com.luciad.imaging.operator.Crop;
import com.luciad.imaging.operator.Histogram;
import com.luciad.imaging.operator.ImagingParameters;
import com.luciad.imaging.operator.ImagingParametersBuilder;
import com.luciad.imaging.operator.color.ColorMapOp;
import com.luciad.internal.imaging.band.Channel;
import com.luciad.internal.imaging.band.BandSelection;
import com.luciad.internal.imaging.band.BandUtil;
import com.luciad.internal.imaging.filter.GrayBandFilter;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.internal.ogc.sld.model.SldParameters;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.NamedDataObject;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.ValueRange;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.TLcdColorMap;
import com.luciad.util.TLcdInterval;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.ComponentColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;

public class RasterStyler {

  /**
   * Shared by all instances; it is used only for debug messages when a channel selection or a
   * normalization cannot be applied.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(RasterStyler.class.getName());

  /**
   * Fallback map, used by buildParameters only when the style has no color map but the image's
   * bands are recognized as elevation data.
   */
  private static final TLcdColorMap ELEVATION_COLOR_MAP = RasterColorMaps.createElevationColorMap();

  /**
   * Largest width or height, in pixels, of the region sampled for histograms; larger images are
   * center-cropped to this size by getScaledRaster.
   */
  private static final int MAX_SAMPLE_SIZE = 2048;

  /**
   * Histogram bin counts, tried in ascending order by computeRanges; a larger count is tried only
   * while the 2%–98% bounds stay fewer than 3 bins apart.
   */
  private static final int[] SAMPLE_SIZES = {1024, 4096, 16384};

  /**
   * Built by initColorMap; stays null when the symbolizer has no color map or the map has no
   * entries.
   */
  private TLcdColorMap colorMap;

  /**
   * Built on the first buildParameters call that applies a color map and reused afterwards;
   * colorMap does not change after construction, so the effective map is the same on every call.
   */
  private ColorMapOp cachedOperator;

  private static final int RGB_BAND_COUNT = 3;

  /**
   * Null when the symbolizer has no opacity expression, in which case getFactor returns 1.
   */
  private SldValueExpression styleEvaluator;

  /**
   * Taken from the contrast enhancement's halo opacity when one is present, otherwise 1.
   */
  private float opacity = 1f;

  /**
   * Value of the removeAlphaChannel vendor option; when true, an alpha band is neither added to
   * the default selection nor passed aside during normalization.
   */
  private boolean removeAlpha;

  /**
   * Normalization specs; null means no normalization. initBands may create one spec per RGB
   * channel or one for a gray band. initOpacity may then replace the list with a single spec that
   * covers all bands. Each spec's range is filled on first use and kept across calls.
   */
  private List<ChannelSpec> bandSpecs;

  /**
   * Band indices resolved from the channel selection: three for red, green and blue, or one for a
   * single band; null when the selection resolves to neither.
   */
  private int[] selectedBands;

  /**
   * Maps original colors to replacement colors from the colorReplace option, kept in the order
   * given; null when the option is absent.
   */
  private Map<Color, Color> colorReplacements;

  /**
   * Optional tolerance in the range 0–255, divided by 255 before use; null means tolerance 0.
   */
  private Integer colorReplaceTolerance;

  /**
   * The order of these calls matters: initOpacity runs after initBands, so a symbolizer-level
   * contrast enhancement with a value range replaces any per-channel normalization specs.
   */
  public RasterStyler(RasterSymbolizer aRasterStyle, StyleContext aContext) {
    initStyleEvaluator(aRasterStyle.getOpacity(), aContext);
    initColorMap(aRasterStyle.getColorMap());
    initBands(aRasterStyle.getChannelSelection());
    initOpacity(aRasterStyle.getContrastEnhancement());
    initColorReplace(aRasterStyle);
    removeAlpha = isRemoveAlpha(aRasterStyle);
  }

  /**
   * Evaluates the opacity expression against the given object and converts the result to a float,
   * with 1 as the default; without an expression the factor is always 1.
   */
  public float getFactor(Object aObject) {
    if (styleEvaluator != null) {
      return asFloat(styleEvaluator.evaluateText(aObject));
    }
    return 1f;
  }

  public float getOpacity() {
    return opacity;
  }

  public int[] getSelectedBands() {
    return selectedBands;
  }

  /**
   * Every step below writes to the same builder and sets applied. When no step applies, for
   * example because the object is not an image or has no bands, the method returns null rather
   * than empty parameters.
   */
  public ImagingParameters buildParameters(Object aDomainObject) {
    ImagingParametersBuilder lParamsBuilder = createBuilder();

    boolean applied = false;

    ALcdImage sourceObject = ALcdImage.fromDomainObject(aDomainObject);
    // An object that is not an image itself may still be EarthData, which is converted to an image
    // first.
    if (sourceObject == null && aDomainObject instanceof EarthData) {
      sourceObject = EarthImageConverter.getInstance().convert((EarthData) aDomainObject).getImage();
    }

    if (sourceObject != null) {
      int lChannelCount = sourceObject.getConfiguration().getSemantics().size();
      if (lChannelCount > 0) {
        ALcdBandSemantics.DataType lSampleType = sourceObject.getConfiguration().getSemantics().get(0).getDataType();

        int[] lSelectedBands = getSelectedBands();
        // A default selection is made only for images with more than three bands; images with
        // three or fewer keep lSelectedBands null, and all of their bands are used.
        if (lSelectedBands == null && sourceObject.getConfiguration().getSemantics().size() > RGB_BAND_COUNT) {
          // Without a channel selection, use the first three bands as RGB,
          // and append the alpha band if there is one and it is not removed.
          if (bandSpecs == null) {
            Optional<ALcdBandSemantics> lAlphaChannel = findChannel(sourceObject, ALcdBandColorSemantics.Type.ALPHA);
            // Example: bands R, G, B, NIR and A, with alpha at index 4, give {0, 1, 2, 4}; with
            // removeAlpha set they give {0, 1, 2}.
            lSelectedBands = lAlphaChannel.isPresent() && !removeAlpha ?
                new int[]{0, 1, 2, sourceObject.getConfiguration().getSemantics().indexOf(lAlphaChannel.get())} :
                new int[]{0, 1, 2};
          } else {
            // Normalization is set: assume the first three channels are RGB.
            lSelectedBands = new int[]{0, 1, 2};
          }
        }
        // Number of bands after selection; it sizes the normalization ranges below.
        int lBandCount = lSelectedBands != null ? lSelectedBands.length : lChannelCount;
        // Bands are selected only when every index exists in the image; otherwise band selection
        // is skipped, but the later steps still run.
        if (lSelectedBands != null && lSelectedBands.length > 0 && hasChannels(lSelectedBands, sourceObject)) {
          List<ALcdBandSemantics> lTargetChannels = null;

          if (lSelectedBands.length == 1) {
            // Try to find a grayscale channel
            Optional<ALcdBandSemantics> optChannel = findChannel(sourceObject, ALcdBandColorSemantics.Type.GRAY);
            if (optChannel.isPresent()) {
              lTargetChannels = Collections.singletonList(optChannel.get());
            }
          } else {
            // Try to find an RGB(A) combination
            Optional<ALcdBandSemantics> red = findChannel(sourceObject, ALcdBandColorSemantics.Type.RED);
            Optional<ALcdBandSemantics> green = findChannel(sourceObject, ALcdBandColorSemantics.Type.GREEN);
            Optional<ALcdBandSemantics> blue = findChannel(sourceObject, ALcdBandColorSemantics.Type.BLUE);
            // Alpha is looked up only when exactly four bands are selected.
            Optional<ALcdBandSemantics> alpha = lSelectedBands.length == RGB_BAND_COUNT + 1 ? findChannel(sourceObject, ALcdBandColorSemantics.Type.ALPHA) : Optional.empty();

            if (red.isPresent() && green.isPresent() && blue.isPresent()) {
              // The target semantics are the image's own color semantics, with alpha appended when
              // it was found.
              lTargetChannels = alpha.map(aAlpha -> Arrays.asList(red.get(), green.get(), blue.get(), aAlpha))
                                     .orElseGet(() -> Arrays.asList(red.get(), green.get(), blue.get()));
            }
          }

          if (lTargetChannels == null) {
            if (lSelectedBands.length == 1 && colorMap != null) {
              // Single channel with a color map: keep the channel as it is.
              lTargetChannels = Collections.singletonList(sourceObject.getConfiguration().getSemantics().get(lSelectedBands[0]));
            } else {
              // We could not find suitable types. Create a list of basic components.
              int lNumberOfBits = BandUtil.getTransferType(lSampleType);
              ComponentColorModel lComponentColorModel;
              if (lSelectedBands.length == 1) {
                lComponentColorModel = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), false, false, Transparency.OPAQUE, lNumberOfBits);
              } else {
                lComponentColorModel = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false, Transparency.OPAQUE, lNumberOfBits);
              }
              // The band list follows the component color model: gray for one band and sRGB
              // otherwise, both opaque and without alpha.
              lTargetChannels = BandListBuilder.newBuilder().colorModel(lComponentColorModel).build();
            }
          }
          lParamsBuilder.selectBands(lSelectedBands);
          lParamsBuilder.targetBands(lTargetChannels);
          applied = true;
        }

        // Scale (if needed)
        if (bandSpecs != null) {
          // Holds one range per spec, in spec order. lSampleSize is shared, so every range
          // computed after the first uses the same histogram bin count.
          List<Double[]> lChannelRange = new ArrayList<Double[]>();
          Integer lSampleSize = null;
          for (ChannelSpec bandSpec : bandSpecs) {
            // A range computed on an earlier call is reused as it is, so the first image's
            // statistics drive normalization for later images too.
            if (bandSpec.range == null) {
              // 1) Assume no normalization is required
              if (bandSpec.valueSource == null) {
                // Without a value source the full range of the data type is used, from 0 up to its
                // maximum value.
                bandSpec.range = new Double[]{0d, lSampleType.getMaxValue().doubleValue()};
              }

              else {
                // Yields a static minValue/maxValue pair, or null when neither is given; null
                // triggers the estimate from the data below.
                bandSpec.range = parseMinMax(bandSpec.valueSource);
              }

              // 2) Compute the range based on the image data
              if (bandSpec.range == null) {
                int[] lTargetBandIndex;
                // Bands to sample: the spec's own band; else the selected bands; else every band
                // from 0 to lBandCount - 1.
                if (bandSpec.band != null) {
                  lTargetBandIndex = new int[]{bandSpec.band};
                } else if (lSelectedBands != null) {
                  lTargetBandIndex = lSelectedBands;
                } else {
                  lTargetBandIndex = new int[lBandCount];
                  for (int i = 0; i < lBandCount; i++) {
                    lTargetBandIndex[i] = i;
                  }
                }
                List<StretchRange> lRanges = computeRanges(sourceObject, lTargetBandIndex, lSampleSize, lSampleType);
                if (lRanges != null) {
                  // With several bands the overall lowest minimum and highest maximum are taken,
                  // so all sampled bands share one range.
                  OptionalDouble min = lRanges.stream().mapToDouble(range -> range.min).min();
                  OptionalDouble max = lRanges.stream().mapToDouble(range -> range.max).max();
                  bandSpec.range = new Double[]{min.isPresent() ? min.getAsDouble() : 0d, max.isPresent() ? max.getAsDouble() : (1 << lSampleType.getBitCount() - 1)};
                  if (lSampleSize == null) {
                    // The first bin count chosen is remembered and passed to computeRanges for the
                    // remaining specs.
                    lSampleSize = lRanges.stream().findFirst().map(range -> range.sampleSize).orElse(null);
                  }
                }
              }
            }
            lChannelRange.add(bandSpec.range);
          }
          // Allow a single SLD ValueRange application for all bands:
          if (bandSpecs.size() == 1 && bandSpecs.size() < lBandCount) {
            lChannelRange = Collections.nCopies(lBandCount, lChannelRange.get(0));
          }
          // Normalization is skipped as a whole when the number of ranges differs from the band
          // count, or when any range lacks a bound, as a pair from parseMinMax does when only one
          // value is set. Otherwise each band gets the scale max/(hi - lo) and the offset -lo/(hi
          // - lo). Example: the range {50, 150} gives the scale max/100 and the offset -0.5.
          if (lChannelRange.size() != lBandCount || !lChannelRange.stream().allMatch(lRange -> lRange != null && lRange[0] != null && lRange[1] != null)) {
            sLogger.debug("SLD Normalization not applied: could not determine a proper set of SLD Normalize parameters for all selected image bands.");
          } else {
            // Per band scale factors and offsets
            lParamsBuilder.normalize(
                lChannelRange.stream().mapToDouble(lRange -> lSampleType.getMaxValue().doubleValue() / (lRange[1] - lRange[0])).toArray(),
                lChannelRange.stream().mapToDouble(lRange -> -lRange[0] / (lRange[1] - lRange[0])).toArray());

            // Keep the alpha channel as is.
            Optional<ALcdBandSemantics> lAlphaChannel = findChannel(sourceObject, ALcdBandColorSemantics.Type.ALPHA);
            if (lAlphaChannel.isPresent() && !removeAlpha) {
              lParamsBuilder.alphaImage((ALcdBasicImage) BandSelect.apply(sourceObject, new int[]{sourceObject.getConfiguration().getSemantics().indexOf(lAlphaChannel.get())}));
            }
            applied = true;
          }
        }

        // Color map
        if (colorMap != null || BandUtil.isElevationData(sourceObject.getConfiguration().getSemantics())) {
          // The style's own color map wins; the elevation map is used only for elevation data when
          // the style has no map.
          TLcdColorMap lEffectiveColorMap = colorMap != null ? colorMap : ELEVATION_COLOR_MAP;
          int lSelectedBandCount = lSelectedBands != null ? lSelectedBands.length : sourceObject.getConfiguration().getSemantics().size();
          // A color map is applied only when one or two bands are selected, or when the image has
          // that many bands and none are selected; with three or more bands this step is skipped.
          if (lSelectedBandCount == 1 || lSelectedBandCount == 2) {
            if (lSelectedBandCount == 2) {
              // Two bands get a GrayBandFilter with default parameters ahead of the color map.
              ILcdDataObject filteredGrayObject = GrayBandFilter.PARAMETERS_TYPE.newInstance();
              lParamsBuilder.filter(new GrayBandFilter(), filteredGrayObject);
            }
            ColorMapOp operator = cachedOperator;
            if (operator == null) {
              operator = ColorMapOp
                  .newBuilder()
                  .colorMap(lEffectiveColorMap)
                  .build();
              cachedOperator = operator;
            }
            lParamsBuilder.colorMap(operator);
            applied = true;
          }

        }

        // SLD color replace, only for bands with color semantics.
        if (colorReplacements != null && hasOnlyColorChannels(sourceObject, lSelectedBands)) {
          int lSelectedBandCount = lSelectedBands != null ? lSelectedBands.length : sourceObject.getConfiguration().getSemantics().size();
          // Alpha is produced when four bands are selected or when any replacement color is
          // translucent, for example a target with alpha 0.
          final boolean lHasAlpha = lSelectedBandCount == 4 || colorReplacements.values().stream().anyMatch(aColor -> aColor.getAlpha() < 255);
          // The result of the color replacement is always an RGB/RGBA image.
          if (lHasAlpha && lSelectedBandCount != 4) {
            // The masks put red in the lowest byte, then green, blue and, in the 32-bit model,
            // alpha. A model is set only when the band count does not already match the output.
            // Example: three bands plus a translucent target get the 32-bit RGBA model.
            lParamsBuilder.colorModel(new DirectColorModel(32, 0xff, 0xff00, 0xff0000, 0xff000000));
          } else if (!lHasAlpha && lSelectedBandCount != 3) {
            lParamsBuilder.colorModel(new DirectColorModel(24, 0xff, 0xff00, 0xff0000));
          }

          colorReplacements.forEach((aOriginalColor, aReplacementColor) -> {
            // Components are scaled to 0–1: (255, 128, 0, 255) becomes {1, ~0.502, 0, 1}. Without
            // alpha only the first three components are kept.
            double[] lOriginalColor = new double[]{aOriginalColor.getRed() / 255d, aOriginalColor.getGreen() / 255d, aOriginalColor.getBlue() / 255d, aOriginalColor.getAlpha() / 255d};
            double[] lTargetColor = new double[]{aReplacementColor.getRed() / 255d, aReplacementColor.getGreen() / 255d, aReplacementColor.getBlue() / 255d, aReplacementColor.getAlpha() / 255d};
            if (!lHasAlpha) {
              lOriginalColor = Arrays.copyOfRange(lOriginalColor, 0, RGB_BAND_COUNT);
              lTargetColor = Arrays.copyOfRange(lTargetColor, 0, RGB_BAND_COUNT);
            }
            // The tolerance is scaled the same way: 10 becomes about 0.039.
            lParamsBuilder.replaceColor(lOriginalColor, lTargetColor,
                                        colorReplaceTolerance != null ? colorReplaceTolerance / 255d : 0d);
          });
          applied = true;
        }
      }
    }

    return applied ? lParamsBuilder.build() : null;
  }

  /**
   * Overridable hook that supplies the builder buildParameters fills.
   */
  protected ImagingParametersBuilder createBuilder() {
    return ImagingParameters.newBuilder();
  }

  /**
   * With no selection, every band must carry color semantics. With a selection, every index must
   * exist and point to a color band; an index out of range gives false.
   */
  private boolean hasOnlyColorChannels(ALcdImage aRaster, int[] aBands) {
    if (aBands == null) {
      return aRaster.getConfiguration().getSemantics().stream().allMatch(channel -> channel instanceof ALcdBandColorSemantics);
    }
    return Arrays.stream(aBands).allMatch(index -> index < aRaster.getConfiguration().getSemantics().size() && aRaster.getConfiguration().getSemantics().get(index) instanceof ALcdBandColorSemantics);
  }

  /**
   * Returns the first band whose color semantics has the given type, or empty when none matches.
   */
  private Optional<ALcdBandSemantics> findChannel(ALcdImage aRaster, ALcdBandColorSemantics.Type aChannelType) {
    return aRaster.getConfiguration().getSemantics().stream()
                  .filter(channel -> channel instanceof ALcdBandColorSemantics && ((ALcdBandColorSemantics) channel).getType() == aChannelType)
                  .findFirst();
  }

  /**
   * Samples a centered crop of at most MAX_SAMPLE_SIZE pixels per side and returns one
   * StretchRange per requested band. It returns null when the image cannot be reduced to a basic
   * image. With aSampleSize null, the bin count is chosen on the first band and kept for the
   * remaining bands.
   */
  private List<StretchRange> computeRanges(ALcdImage aRaster, int[] aBands, Integer aSampleSize, ALcdBandSemantics.DataType aSampleType) {
    List<StretchRange> lChannelRanges = null;
    ALcdBasicImage lRaster = getScaledRaster(aRaster, MAX_SAMPLE_SIZE);
    if (lRaster != null) {
      lChannelRanges = new ArrayList<StretchRange>();
      Rasterizer scaler = Rasterizer.create();
      try {
        Integer lSampleWidth = aSampleSize;
        for (int lBand : aBands) {
          // Each band gets its own histogram.
          ALcdBasicImage lSingleBand = (ALcdBasicImage) BandSelect.apply(lRaster, new int[]{lBand});
          int[] lResult;
          if (lSampleWidth == null) {
            int i = 0;
            lResult = computeBandBounds(lSingleBand, SAMPLE_SIZES[i], scaler);
            // Use a larger sample as long as the bounds lie fewer than 3 values apart.
            while (i < SAMPLE_SIZES.length - 1 && (Math.abs(lResult[1] - lResult[0]) < 3)) {
              // Example: bounds at bins 5 and 6 with 1024 bins trigger a retry with 4096, then
              // with 16384, which is kept whatever its result.
              lResult = computeBandBounds(lSingleBand, SAMPLE_SIZES[++i], scaler);
            }
            lSampleWidth = SAMPLE_SIZES[i];
          } else {
            lResult = computeBandBounds(lSingleBand, lSampleWidth, scaler);
          }
          // Bin indices become sample values through the factor 2^bitCount / bins: for 16-bit data
          // and 1024 bins, bins 10 and 900 become 640 and 57600.
          lChannelRanges.add(new StretchRange(Math.pow(2, aSampleType.getBitCount()) * lResult[0] / lSampleWidth, Math.pow(2, aSampleType.getBitCount()) * lResult[1] / lSampleWidth, lSampleWidth));
        }
      } finally {
        // The rasterizer is released even when a band fails.
        scaler.dispose();
      }
    }

    return lChannelRanges;
  }

  // Returns the histogram bins at 2% and 98% of the cumulative distribution.
  private int[] computeBandBounds(ALcdBasicImage aBand, int aSampleSize, Rasterizer aScaler) {
    // The histogram is rasterized as a row 1 pixel high, with one pixel per bin; the first band of
    // that row gives the counts.
    Raster lSubSample = aScaler.rasterize((ALcdBasicImage) Histogram.create(aBand, aSampleSize), new Rectangle(0, 0, aSampleSize, 1));
    int[] lValues = new int[aSampleSize];
    for (int i = 0; i < lValues.length; i++) {
      lValues[i] = lSubSample.getSample(i, 0, 0);
    }
    // Trailing empty bins are dropped, so they cannot move the upper bound.
    int lLength = lValues.length;
    while (lValues[lLength - 1] == 0) lLength--;
    int[] lNonZeroValues = Arrays.copyOf(lValues, lLength);

    double[] lCumulativeDensity = new double[lNonZeroValues.length];
    for (int i = 0; i < lNonZeroValues.length; i++) {
      if (i == 0) {
        lCumulativeDensity[i] = lNonZeroValues[i];
      } else {
        lCumulativeDensity[i] = lCumulativeDensity[i - 1] + lNonZeroValues[i];
      }
    }

    double[] lNormalized = new double[lNonZeroValues.length];
    for (int i = 0; i < lCumulativeDensity.length; i++) {
      // Divided by the total count, so the last value is 1.
      lNormalized[i] = lCumulativeDensity[i] / lCumulativeDensity[lCumulativeDensity.length - 1];
    }

    int lMinIndex = 0;
    int lMaxIndex = lCumulativeDensity.length - 1;
    // The cumulative values never decrease, so this loop leaves lMinIndex at the first bin that
    // reaches 2%. The downward loop leaves lMaxIndex at the lowest bin above 98%, never below 1.
    // Example: normalized values {0.01, 0.5, 0.99, 1.0} give the bounds 1 and 2.
    for (int i = 0; i < lNormalized.length - 1; i++) {
      if (lNormalized[i] < 0.02) {
        lMinIndex = i + 1;
      }
    }
    for (int i = lNormalized.length - 1; i > 0; i--) {
      if (lNormalized[i] > 0.98) {
        lMaxIndex = i;
      }
    }
    return new int[]{
        lMinIndex,
        lMaxIndex
    };
  }

  private ALcdBasicImage getScaledRaster(ALcdImage aRaster, int aMaxSize) {
    ALcdBasicImage lSubRaster = toRaster(aRaster);
    if (lSubRaster != null) {
      int lWidth = lSubRaster.getConfiguration().getWidth();
      int lHeight = lSubRaster.getConfiguration().getHeight();
      // Example: a 5000 x 1000 image becomes the 2048 x 1000 region that starts at x = 1476, y =
      // 0.
      if (lWidth > aMaxSize || lHeight > aMaxSize) {
        int lCropWidth = Math.min(aMaxSize, lWidth);
        int lCropHeight = Math.min(aMaxSize, lHeight);
        lSubRaster = (ALcdBasicImage) Crop.apply(
            lSubRaster,
            (lWidth - lCropWidth) / 2,
            (lHeight - lCropHeight) / 2,
            lCropWidth,
            lCropHeight);
      }
    }
    return lSubRaster;
  }

  /**
   * Reduces an image to one basic image for sampling. A multilevel image gives the level at index
   * count - 1. A mosaic gives its middle tile, for example column 2 of 5. A multilevel mosaic is
   * handled recursively. Any other kind gives null.
   */
  private ALcdBasicImage toRaster(ALcdImage aDataObject) {
    if (aDataObject instanceof ALcdBasicImage) {
      return (ALcdBasicImage) aDataObject;
    }
    if (aDataObject instanceof ALcdMultilevelImage) {
      ALcdMultilevelImage lMultilevelImage = (ALcdMultilevelImage) aDataObject;
      return lMultilevelImage.getLevel(lMultilevelImage.getConfiguration().getNumberOfLevels() - 1);
    }
    if (aDataObject instanceof ALcdImageMosaic) {
      ALcdImageMosaic lMosaic = (ALcdImageMosaic) aDataObject;
      return lMosaic.getTile(lMosaic.getConfiguration().getColumnCount() / 2, lMosaic.getConfiguration().getRowCount() / 2);
    }
    if (aDataObject instanceof ALcdMultilevelImageMosaic) {
      ALcdMultilevelImageMosaic lMosaic = (ALcdMultilevelImageMosaic) aDataObject;
      return toRaster(lMosaic.getLevel(lMosaic.getConfiguration().getNumberOfLevels() - 1));
    }
    return null;
  }

  /**
   * Returns false, with a debug message, at the first index that is not below the band count.
   */
  private boolean hasChannels(int[] aChannelIndices, ALcdImage aRasterObject) {
    List<ALcdBandSemantics> lExistingChannels = aRasterObject.getConfiguration().getSemantics();
    for (int lChannelIndex : aChannelIndices) {
      if (lExistingChannels.size() <= lChannelIndex) {
        sLogger.debug("Could not apply the SLD channel selection: the image does not contain all of the selected channels.");
        return false;
      }
    }
    return true;
  }

  private void initStyleEvaluator(Expression aRasterStyleOpacity, StyleContext aContext) {
    if (aRasterStyleOpacity != null) {
      styleEvaluator = new SldValueExpression(aRasterStyleOpacity, aContext);
    } else {
      styleEvaluator = null;
    }
  }

  /**
   * Uses each entry's getWidth value as a level and its color as the color. When the first entry
   * has no quantity value, its level is skipped, so there is one more color than levels. The
   * interval spans the first to the last level kept.
   */
  private void initColorMap(ColorMap aColorMap) {
    if (aColorMap != null && aColorMap.getEntryCount() > 0) {
      List<Double> lQuantityList = new ArrayList<>();
      List<Color> lColorList = new ArrayList<>();
      // The quantity of the first entry is skipped when it has none.
      for (int i = 0; i < aColorMap.getEntryCount(); i++) {
        if (!(i == 0 && aColorMap.getEntry(0).getValue("quantity") == null)) {
          lQuantityList.add(aColorMap.getEntry(i).getWidth());
        }
        // An opacity in [0, 1) becomes the color's alpha, so 0.5 gives 127; other values keep the
        // entry color unchanged.
        if (aColorMap.getEntry(i).getOpacity() < 1.0 && aColorMap.getEntry(i).getOpacity() >= 0) {
          Color lColor = aColorMap.getEntry(i).getColor();
          lColorList.add(new Color(lColor.getRed(), lColor.getGreen(), lColor.getBlue(), (int) (aColorMap.getEntry(i).getOpacity() * 255)));
        } else {
          lColorList.add(aColorMap.getEntry(i).getColor());
        }
      }

      colorMap = new TLcdColorMap(new TLcdInterval(lQuantityList.get(0), lQuantityList.get(lQuantityList.size() - 1)),
                                  lQuantityList.stream().mapToDouble(Double::doubleValue).toArray(), lColorList.toArray(new Color[0]));
    }
  }

  /**
   * Resolves the channel selection into selectedBands and, when value ranges are present, into
   * bandSpecs.
   */
  private void initBands(ChannelSelection aChannelSelection) {
    BandSelection lBandSelection = StyleUtils.toBandSelection(aChannelSelection);
    int[] lSelectedBands = lBandSelection.getSelectedBands();

    if (lSelectedBands.length > 0) {
      int lDetectedBand = lSelectedBands[0];
      // The single-band branch below is reached only when exactly three bands are selected and all
      // are equal, so {4, 4, 4} becomes {4}; {0, 1, 2} goes to the RGB branch.
      boolean lRGB = lSelectedBands.length == RGB_BAND_COUNT;
      // Three identical bands select a single band
      if (lRGB) {
        for (int i = 1; i < lSelectedBands.length; i++) {
          if (lSelectedBands[i] != lDetectedBand) {
            lDetectedBand = -1;
            lRGB = false;
            break;
          }
        }
      }
      if (!lRGB) {
        // Red, green and blue are explicitly set.
        int redBand = lBandSelection.getBand(Channel.RED);
        int greenBand = lBandSelection.getBand(Channel.GREEN);
        int blueBand = lBandSelection.getBand(Channel.BLUE);
        // Red, green and blue must all be set (not -1); otherwise neither bands nor specs are set.
        if (redBand != -1 && greenBand != -1 && blueBand != -1) {
          bandSpecs = new ArrayList<ChannelSpec>();
          // When no channel has a value range, bandSpecs stays an empty list. buildParameters then
          // finds no ranges for the three bands and skips normalization.
          if (!(getValueSource(aChannelSelection.getPart1()) == null
                && getValueSource(aChannelSelection.getPart2()) == null
                && getValueSource(aChannelSelection.getPart3()) == null)) {
            bandSpecs.add(new ChannelSpec(getValueSource(aChannelSelection.getPart1()), redBand));
            bandSpecs.add(new ChannelSpec(getValueSource(aChannelSelection.getPart2()), greenBand));
            bandSpecs.add(new ChannelSpec(getValueSource(aChannelSelection.getPart3()), blueBand));
          }
          selectedBands = new int[]{redBand, greenBand, blueBand};
        }

      } else {
        if (lDetectedBand != -1) {
          selectedBands = new int[]{lDetectedBand};

          // The gray part gets a spec only when it carries a value range.
          if (aChannelSelection.getPart4() != null) { // Grey band selected
            if (getValueSource(aChannelSelection.getPart4()) != null) {
              bandSpecs = Collections.singletonList(new ChannelSpec(getValueSource(aChannelSelection.getPart4()), lDetectedBand));
            }
          }
        }
      }
    }
  }

  /**
   * Returns the halo radius of the channel's contrast enhancement as its value range, or null when
   * there is no contrast enhancement.
   */
  private ValueRange getValueSource(final NamedDataObject aChannel) {
    if (aChannel.getContrastEnhancement() != null) {
      return aChannel.getContrastEnhancement().getHaloRadius();
    }
    return null;
  }

  /**
   * A contrast enhancement sets the opacity and, when it has a value range, one spec with no band,
   * which then covers every selected band.
   */
  private void initOpacity(ContrastEnhancement aContrastEnhancement) {
    if (aContrastEnhancement != null) {
      this.opacity = (float) aContrastEnhancement.getHaloOpacity();
      if (aContrastEnhancement.getHaloRadius() != null) {
        bandSpecs = Collections.singletonList(new ChannelSpec(aContrastEnhancement.getHaloRadius(), null));
      }
    }
  }

  /**
   * Parses items such as a:b,c:d. An item without a colon, or with a color that cannot be parsed,
   * raises IllegalArgumentException. A repeated source color keeps its first position but takes
   * the last replacement.
   */
  private void initColorReplace(RasterSymbolizer aRasterStyle) {
    // Vendor option colorReplace
    List<CssParameter> lRules = aRasterStyle.getRules();
    if (lRules != null) {
      Optional<CssParameter> lRule = lRules.stream()
                                           .filter(r -> r.getName().equals("colorReplace"))
                                           .findFirst();
      if (lRule.isPresent()) {
        colorReplacements = new LinkedHashMap<>();
        // Parse the comma-separated source:destination color pairs.
        Arrays.stream(lRule.get().serialize().split(",")).forEach(
            replaceItem -> {
              try {
                Color lOriginalColor = SldValueParser.toColor(replaceItem.substring(0, replaceItem.indexOf(":")), null);
                Color lReplacementColor = SldValueParser.toColor(replaceItem.substring(replaceItem.indexOf(":") + 1), null);
                colorReplacements.put(lOriginalColor, lReplacementColor);
              } catch (Exception e) {
                throw new IllegalArgumentException("The vendor option colorReplace needs to be a string of comma-separated values, each consisting of hexSourceColor:hexDestinationColor", e);
              }
            });

        // Also get an optional threshold
        try {
          colorReplaceTolerance = SldParameters.getIntegerParameter(aRasterStyle, "colorReplaceTolerance");
          // Values outside 0–255 are rejected; that exception and any parsing error are both
          // rethrown with the same message.
          if (colorReplaceTolerance != null && (colorReplaceTolerance < 0 || colorReplaceTolerance > 255)) {
            throw new IllegalArgumentException("The vendor option colorReplaceTolerance needs to be an integer in the range (0, 255)");
          }
        } catch (Exception e) {
          throw new IllegalArgumentException("The vendor option colorReplaceTolerance needs to be an integer in the range (0, 255)", e);
        }
      }
    }
  }

  private boolean isRemoveAlpha(RasterSymbolizer aRasterStyle) {
    // Vendor option removeAlphaChannel, false by default.
    return SldParameters.getBooleanParameterWithDefault(aRasterStyle, "removeAlphaChannel", false);
  }

  /**
   * Reads minValue and maxValue; a missing value stays null in the returned pair, and when both
   * are missing the result is null. A value that is not numeric throws NumberFormatException.
   */
  private Double[] parseMinMax(ValueRange aRange) {
    Double min = null;
    Double max = null;

    if (aRange != null) {
      for (CssParameter lParam : aRange.getItems()) {
        if ("minValue".equals(lParam.getName())) {
          min = Double.parseDouble(lParam.serialize());
        } else if ("maxValue".equals(lParam.getName())) {
          max = Double.parseDouble(lParam.serialize());
        }
      }
    }
    // In case of a dynamic range, we will not get static min and max values.
    return min != null || max != null ? new Double[]{min, max} : null;
  }

  private float asFloat(Object aOpacity) {
    return SldValueParser.toFloat(aOpacity, 1f);
  }

}
