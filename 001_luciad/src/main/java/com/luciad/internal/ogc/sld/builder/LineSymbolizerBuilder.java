/*
 * Collects stroke, unit, geometry and vendor options for a line symbolizer. On build it assembles
 * a new LineSymbolizer and passes it through the sink converter to produce the caller's result
 * type. The stroke-setting methods share one field, so whichever of withMark, withDashedStroke or
 * withSolidStroke was called last wins.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;

import java.awt.Color;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A builder for {@link LineSymbolizer}.
 */
public class LineSymbolizerBuilder<T> {

  private final Converter<T, SldElementBase> sink;
  private final Geometry geometry;

  private Stroke2 stroke;
  private List<CssParameter> vendorOptions;
  private URI uom = null;
  /**
   * Unit-of-measure URI applied by withMetreUnits; without that call, build sets no unit.
   */
  private static final URI METRE_URI = URI.create("http://www.opengeospatial.org/se/units/metre");

  LineSymbolizerBuilder(Converter<T, SldElementBase> aSink, Geometry aGeometry) {
    sink = aSink;
    geometry = aGeometry;
  }

  public LineSymbolizerBuilder<T> withMetreUnits() {
    uom = METRE_URI;
    return this;
  }

  public LineSymbolizerBuilder<T> withMark(String aWellKnownMarkName, int aSize, Color aFillColor, Color aOutlineColor) {
    // Uses a graphic of the named mark at the given size as the stroke, with null passed for the
    // other stroke argument.
    stroke = new Stroke2(null, StyleUtils.graphicOf(StyleUtils.markOf(aWellKnownMarkName, aFillColor, aOutlineColor), aSize));
    return this;
  }

  public LineSymbolizerBuilder<T> withDashedStroke(Color aColor, int aWidth, String aDashArray) {
    stroke = StyleUtils.strokeStyleWithWidth(aColor, aWidth);
    // A null dash array leaves a solid stroke of the given colour and width.
    if (aDashArray != null) {
      stroke.putParameter("stroke-dasharray", StyleUtils.stringLiteral(aDashArray));
    }
    return this;
  }

  public LineSymbolizerBuilder<T> withSolidStroke(Color aColor, int aWidth) {
    stroke = StyleUtils.strokeStyleWithWidth(aColor, aWidth);
    return this;
  }

  public LineSymbolizerBuilder<T> addVendorOption(String aName, String aValue) {
    // The list is created lazily; options are appended in call order and duplicates are kept.
    if (vendorOptions == null) {
      vendorOptions = new ArrayList<CssParameter>();
    }
    CssParameter param = new CssParameter();
    param.setName(aName);
    param.setValue(aValue);
    vendorOptions.add(param);
    return this;
  }

  public T build() {
    LineSymbolizer symbolizer = new LineSymbolizer();
    // The stroke is passed as is, so it is null when no stroke method was called.
    symbolizer.setDescriptor(stroke);
    if (uom != null) {
      symbolizer.setUnit(uom);
    }
    if (geometry != null) {
      symbolizer.setSource(geometry);
    }
    if (vendorOptions != null) {
      symbolizer.getItems().addAll(vendorOptions);
    }
    // Each build creates a new symbolizer, but the vendor option objects in the list are shared by
    // all of them.
    return sink.apply(symbolizer);
  }
}
