package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * A line symbolizer is used to style a geometry as a line.
 *
 */
public class LineSymbolizer extends RuleSet {

  public LineSymbolizer() {
  }

  public LineSymbolizer(Geometry source, Stroke2 descriptor) {
    setSource(source);
    setDescriptor(descriptor);

  }

  public LineSymbolizer(TLcdDataType type) {
    super(type);
  }

  /**
   * The builder's build() returns the LineSymbolizer itself through LineSymbolizerConverter.
   */
  public static LineSymbolizerBuilder<LineSymbolizer> builder() {
    return new LineSymbolizerBuilder<LineSymbolizer>(new LineSymbolizerConverter());
  }
}
