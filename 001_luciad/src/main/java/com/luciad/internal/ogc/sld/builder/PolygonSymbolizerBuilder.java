/*
 * Collects fill, stroke, unit and geometry for a polygon symbolizer. On build it assembles a new
 * PolygonSymbolizer and passes it through the sink converter to obtain the caller's result type.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.UserStyle;

import java.awt.Color;
import java.net.URI;

/**
 * A builder for {@link PolygonSymbolizer}.
 */
public class PolygonSymbolizerBuilder<T> {

  private final Converter<T, SldElementBase> sink;
  /**
   * Set by withFill, withFillColor and withFillSymbol alike; the last of those calls wins.
   */
  private CssFillStyle fill;
  private Double opacity = null;
  private final Geometry geometry;
  private Stroke2 stroke;
  private URI uom = null;
  private static final URI METRE_URI = URI.create("http://www.opengeospatial.org/se/units/metre");


  public PolygonSymbolizerBuilder(Converter<T, SldElementBase> aSink, Geometry aGeometry) {
    sink = aSink;
    geometry = aGeometry;
  }

  public PolygonSymbolizerBuilder<T> withFill(CssFillStyle aFill) {
    fill = aFill;
    return this;
  }

  public PolygonSymbolizerBuilder<T> withFillColor(Color aFill) {
    fill = StyleUtils.fillStyle(aFill);
    return this;
  }

  public PolygonSymbolizerBuilder<T> withMetreUnits() {
    uom = METRE_URI;
    return this;
  }

  public PolygonSymbolizerBuilder<T> withFillSymbol(UserStyle aStyle) {
    // Wraps the user style in a Graphic that becomes the layer item of a new fill.
    CssFillStyle fillStyle = new CssFillStyle();
    Graphic graphic = new Graphic();
    graphic.addElement(aStyle);
    fillStyle.setLayerItem(graphic);
    fill = fillStyle;
    return this;
  }

  public PolygonSymbolizerBuilder<T> withSolidStroke(Color aColor, int aWidth) {
    stroke = StyleUtils.strokeStyleWithWidth(aColor, aWidth);
    return this;
  }

  public PolygonSymbolizerBuilder<T> withDashedStroke(Color aColor, int aWidth, String aDashArray) {
    stroke = StyleUtils.strokeStyleWithWidth(aColor, aWidth);
    // A null dash array gives the same stroke as withSolidStroke.
    if (aDashArray != null) {
      stroke.putParameter("stroke-dasharray", StyleUtils.stringLiteral(aDashArray));
    }
    return this;
  }

  public T build() {
    PolygonSymbolizer poly = new PolygonSymbolizer();
    poly.setStroke(fill);
    poly.setGeometry(stroke);
    // The unit is set only after withMetreUnits, and the constructor's geometry is applied only
    // when it is non-null.
    if (uom != null) {
      poly.setUnit(uom);
    }
    if (geometry != null) {
      poly.setFill(geometry);
    }
    return sink.apply(poly);
  }
}
