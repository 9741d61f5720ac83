package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;

/**
 * This class represents the part of an SLD style which specifies how an image should be
 * styled.
 */
public class RasterSymbolizer extends RasterSymbolizerBase {

  public RasterSymbolizer() {
    // Only the no-argument constructor sets the default opacity of 1.0; the other constructors
    // leave opacity to their arguments or the superclass.
    initDefaults();
  }

  private void initDefaults() {
    setOpacity(new Expression(TLcdOGCFilterFactory.literal(Double.valueOf(1.0))));
  }

  public RasterSymbolizer(Geometry geometry,
                          Expression opacity,
                          ChannelSelection channelSelection,
                          UnitKind symbolizerIncludePixelDensity,
                          ColorMap colorMap,
                          ContrastEnhancement contrastEnhancement,
                          ValueDataObject valueDataObject,
                          SymbolizerChoice symbolizerGroup) {
    setFill(geometry);
    setOpacity(opacity);
    setChannelSelection(channelSelection);
    setImageOutline(symbolizerIncludePixelDensity);
    setColorMap(colorMap);
    setContrastEnhancement(contrastEnhancement);
    setShadedRelief(valueDataObject);
    setTransform(symbolizerGroup);
  }

  public RasterSymbolizer(TLcdDataType type) {
    super(type);
  }

  /**
   * Returns a new rendering style builder.
   *
   * @return a new rendering style builder
   */
  public static RasterSymbolizerBuilder<RasterSymbolizer> builder() {
    // Each call returns a fresh builder, since a builder can build only once.
    return new RasterSymbolizerBuilder<RasterSymbolizer>(new RasterSymbolizerCallback());
  }
}
