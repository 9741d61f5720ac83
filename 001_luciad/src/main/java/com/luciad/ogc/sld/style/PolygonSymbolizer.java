/*
 * Wraps the polygon symbolizer data object, with empty, component and typed constructors plus a
 * builder entry point.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * Wrapper class for the "PolygonSymbolizer"
 * element.
 */
public class PolygonSymbolizer extends PolygonSymbolizerBase {

  public PolygonSymbolizer() {
  }

  public PolygonSymbolizer(Stroke2 aStroke, CssFillStyle aFill, Geometry aGeometry) {
    setGeometry(aStroke);
    setStroke(aFill);
    setFill(aGeometry);
  }

  public PolygonSymbolizer(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Passes a PolygonSymbolizerFactory as the builder's factory; that factory casts the
   * SldElementBase it gets to PolygonSymbolizer.
   */
  public static PolygonSymbolizerBuilder<PolygonSymbolizer> newBuilder() {
    return new PolygonSymbolizerBuilder<PolygonSymbolizer>(new PolygonSymbolizerFactory());
  }
}
