package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.internal.ogc.sld.model.SldChecks;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the builder pattern to create a Styled Layer Descriptor raster symbolizer.
 * The symbolizer describes how a feature should be rendered.
 */
public class RasterSymbolizerBuilder<T> {

  private static final double DEFAULT_OPACITY = 1.0;
  private static final double DEFAULT_GAMMA = 1.0;

  private Geometry geometry = null;

  private ColorMap colorMap = null;
  /**
   * Entries keep insertion order and become the colour map at build time. They cannot be combined
   * with a ready-made colorMap.
   */
  private final List<ColorMapEntry> colorMapEntries = new ArrayList<ColorMapEntry>();
  private Double opacity = null;
  private Double gammaValue = null;
  private Converter<T, SldElementBase> callback = null;

  private boolean built = false;

  RasterSymbolizerBuilder(Converter<T, SldElementBase> callback) {
    this.callback = callback;
  }

  /**
   * Sets the global opacity of your raster image.
   *
   * @param opacity where 0.0 is completely transparent, 1.0 is completely opaque.
   * @return this
   */
  public RasterSymbolizerBuilder<T> opacity(double opacity) {
    SldChecks.checkOpacityRange(opacity);
    SldChecks.checkIsNull(this.opacity, SldChecks.callOnceMessage("opacity"));
    this.opacity = opacity;
    return this;
  }

  /**
   * Sets the value to apply to the raster image's contrast enhancement.
   * @param gammaValue is the gamma value to apply
   * @return this
   */
  public RasterSymbolizerBuilder<T> gammaValue(double gammaValue) {
    SldChecks.checkGammaValue(gammaValue);
    SldChecks.checkIsNull(this.gammaValue, SldChecks.callOnceMessage("gammaValue"));
    this.gammaValue = gammaValue;
    return this;
  }

  /**
   * Adds a colormap entry to your raster symbolizer.
   *
   * @param color specified as a RGB color
   * @param quantity is the quantity of the color map entry
   * @return this
   */
  public RasterSymbolizerBuilder<T> addColorMapEntry(Color color, double quantity) {
    // Rejected once a full colour map is set. Because colorMap rejects calls after any entry, the
    // two are exclusive in either order.
    SldChecks.checkIsNull(colorMap, SldChecks.callOrderMessage("addColorMapEntry", "colorMap"));
    SldChecks.checkNotNull(color, SldChecks.notNullMessage("color"));
    ColorMapEntry colorMapEntry = new ColorMapEntry();
    colorMapEntry.setColor(color);
    // The second argument is stored as the entry's quantity.
    colorMapEntry.setWidth(quantity);
    colorMapEntries.add(colorMapEntry);
    return this;
  }

  /**
   * Sets the colormap element to be used.
   *
   * @param map is a single-channel color table to apply to the pixel values of the raster image.
   * @return this
   */
  public RasterSymbolizerBuilder<T> colorMap(ColorMap map) {
    SldChecks.checkNotNull(map, SldChecks.notNullMessage("color map"));
    SldChecks.checkTrue(colorMapEntries.isEmpty(), SldChecks.callOrderMessage("colorMap", "addColorMapEntry"));
    SldChecks.checkIsNull(colorMap, SldChecks.callOnceMessage("colorMap"));
    colorMap = map;
    return this;
  }

  /**
   * Sets the property used to retrieve the geometry for your raster symbolizer.
   */
  public RasterSymbolizerBuilder<T> geometry(TLcdOGCPropertyName property) {
    SldChecks.checkIsNull(this.geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(property, SldChecks.notNullMessage("geometry"));
    this.geometry = new Geometry(property);
    return this;
  }

  /**
   * Sets the property identifier used to retrieve the geometry for your raster symbolizer.
   */
  public RasterSymbolizerBuilder<T> geometry(ILcdOGCExpression property) {
    SldChecks.checkIsNull(this.geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(property, SldChecks.notNullMessage("geometry"));
    this.geometry = new Geometry(property);
    return this;
  }

  /**
   * Sets the geometry to use for your raster symbolizer.
   */
  public RasterSymbolizerBuilder<T> geometry(Geometry g) {
    SldChecks.checkIsNull(this.geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(g, SldChecks.notNullMessage("geometry"));
    this.geometry = g;
    return this;
  }

  /**
   * Constructs the SLD element that was configured with the builder.
   * The builder object is invalidated and cannot be used to create another element.
   *
   * @return a representation of the SLD raster symbolizer
   */
  public T build() {
    SldChecks.checkFalse(built, "You cannot build multiple objects with the same builder. Create a new builder instead");
    // Marked as built before anything else, so even a build that fails cannot be retried on this
    // builder.
    built = true;

    RasterSymbolizer rasterSymbolizer = new RasterSymbolizer();

    // Opacity defaults to fully opaque.
    if (opacity == null) {
      opacity = DEFAULT_OPACITY;
    }
    rasterSymbolizer.setOpacity(StyleUtils.doubleLiteral(opacity));

    // A contrast enhancement is always attached, with gamma 1.0 when none was given.
    ContrastEnhancement ce = new ContrastEnhancement();
    if (gammaValue != null) {
      ce.setHaloOpacity(gammaValue);
    } else {
      ce.setHaloOpacity(DEFAULT_GAMMA);
    }
    rasterSymbolizer.setContrastEnhancement(ce);

    if ( geometry != null ) {
      rasterSymbolizer.setFill(geometry);
    }

    // A set colour map wins. Otherwise the entries are copied into a new map, and with neither, no
    // colour map is written.
    if (colorMap != null) {
      rasterSymbolizer.setColorMap(colorMap);
    } else if (!colorMapEntries.isEmpty()) {
      rasterSymbolizer.setColorMap(new ColorMap(colorMapEntries.toArray(new ColorMapEntry[colorMapEntries.size()])));
    }

    // The callback supplies the result; the cast to T is unchecked.
    return callback.apply(rasterSymbolizer);
  }
}
