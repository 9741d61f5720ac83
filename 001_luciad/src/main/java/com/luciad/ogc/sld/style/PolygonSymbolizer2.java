package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

public class PolygonSymbolizer2 extends LineSymbolizerBase {

  public PolygonSymbolizer2() {
  }

  /**
   * Constructs a PolygonSymbolizer with the given values.
   */
  public PolygonSymbolizer2(Geometry fill, Expression opacity, Font2 shading, ValueChoice overlap, DefaultMark defaultMark, CssFillStyle cssFillStyle) {
    // Each value goes through its setter, so overriding setters apply to this constructor too.
    setFill(fill);
    setOpacity(opacity);
    setShading(shading);
    setOverlap(overlap);
    setVendorOption(defaultMark);
    setStroke(cssFillStyle);
  }

  /**
   * Creates a PolygonSymbolizer of the given data type.
   */
  public PolygonSymbolizer2(TLcdDataType dataType) {
    super(dataType);
  }

  /**
   * Creates a new {@link TextSymbolizerBuilder} for {@link PolygonSymbolizer2} objects.
   * @return a new builder.
   */
  public static TextSymbolizerBuilder<PolygonSymbolizer2> builder() {
    // The caster narrows the built symbolizer, so the builder returns a PolygonSymbolizer2 instead
    // of the base type.
    return new TextSymbolizerBuilder<PolygonSymbolizer2>(new PolygonSymbolizerCaster());
  }
}
