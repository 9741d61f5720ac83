/*
 * Collects fill, name, stroke and scale-range settings through chained setters, then builds one
 * PolygonSymbolizer2 and passes it to a Converter; build returns whatever the Converter returns.
 * StyleBuilder.rule supplies a SymbolizerAdder, so build appends the symbolizer to that
 * StyleBuilder and returns it.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.ValueChoice;

import java.awt.Color;

public class RuleBuilder2<T> {
  private final com.luciad.internal.ogc.filter.util.Converter<T, SldElementBase> finisher;
  private CssFillStyle fill;
  private Geometry filter;
  private Stroke2 stroke;
  private Expression name;
  private PointPlacement scaleRange;

  public RuleBuilder2(com.luciad.internal.ogc.filter.util.Converter<T, SldElementBase> finisher) {
    this.finisher = finisher;
  }

  public RuleBuilder2<T> setFill(CssFillStyle fill) {
    this.fill = fill;
    return this;
  }

  /**
   * Stores min and max as literal expressions in a Displacement inside a PointPlacement; build
   * wraps this in a ValueChoice only when this setter was called.
   */
  public RuleBuilder2<T> setScaleRange(int min, int max) {
    this.scaleRange = new PointPlacement();
    this.scaleRange.setSymbolizer(new Displacement(new Expression(TLcdOGCFilterFactory.literal(min)),
                                                   new Expression(TLcdOGCFilterFactory.literal(max))));

    return this;
  }

  public RuleBuilder2<T> setName(String name) {
    this.name = new Expression(name);
    return this;
  }

  /**
   * A null dasharray leaves the stroke solid, with no stroke-dasharray parameter. A null color
   * makes strokeStyleWithWidth return null, so color must be non-null whenever a dasharray is
   * given.
   */
  public RuleBuilder2<T> setStroke(Color color, int size, String dasharray) {
    this.stroke = StyleUtils.strokeStyleWithWidth(color, size);
    if (dasharray != null) {
      this.stroke.putParameter("stroke-dasharray", StyleUtils.stringLiteral(dasharray));
    }
    return this;
  }

  public T build() {
    PolygonSymbolizer2 polygonSymbolizer = new PolygonSymbolizer2();
    // The fill goes through setStroke and the name through setOpacity; either is null if its
    // setter was not called.
    polygonSymbolizer.setStroke(fill);
    polygonSymbolizer.setOpacity(name);

    if (this.scaleRange != null) {
      polygonSymbolizer.setOverlap(new ValueChoice(scaleRange));
    }

    if (this.filter != null) {
      polygonSymbolizer.setFill(this.filter);
    }

    return finisher.convert(polygonSymbolizer);
  }
}
