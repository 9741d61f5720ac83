/*
 * Fluent builder that collects SLD symbolizers for one data type and hands them on through a
 * shared BuilderContext stack. Each add method builds a symbolizer, usually with a Geometry that
 * filters on the given data properties, and appends it to the list. finish pushes the list as an
 * array and lets the producer take over. beginFilter opens a nested builder whose finish groups
 * its symbolizers under a type filter in this builder and then returns this builder, so calls can
 * nest. rule, toCollector and toList give helper builders a converter that adds their result here.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.FilterUtil;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.SldElementBase;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class StyleBuilder<T> implements Producer<T> {
  /**
   * Mark and graphic size, in pixels, used when the caller gives no size.
   */
  public static final int DEFAULT_MARK_SIZE = 16;

  private Producer<T> producer;
  BuilderContext context;
  /**
   * Package-visible so FilterRuleBuilder and SymbolizerCollector can append directly; insertion
   * order is kept.
   */
  List<SldElementBase> symbolizers = new ArrayList<SldElementBase>();

  /*package*/ StyleBuilder(Producer<T> producer, BuilderContext context) {
    this.producer = producer;
    this.context = context;
  }

  /**
   * Uses color for both stroke and fill and passes a null well-known name.
   */
  public StyleBuilder<T> addPointMark(Color color, int size, boolean hollow, TLcdDataProperty... filterProperties) {
    return addWellKnownMark(null, color, color, size, hollow, filterProperties);
  }

  public StyleBuilder<T> addExternalGraphic(String location, TLcdDataProperty... filterProperties) {
    Mark mark = new Mark();
    mark.setGraphic(StyleUtils.stringLiteral(location));
    mark.setFormat("image/ims");
    mark.setStyle(StyleUtils.strokeStyle(Color.white));
    mark.setAnchor(StyleUtils.fillStyle(Color.white));

    // Unlike addExternalGraphicSized, this mark gets a white fill style as well as a white stroke.
    return addGraphicPoint(mark, DEFAULT_MARK_SIZE, false, geometryOf(filterProperties));
  }

  public StyleBuilder<T> addExternalGraphicSized(String location, int size, TLcdDataProperty... filterProperties) {
    // markWithFormat receives a null fill color, so fillStyle returns null and the mark has no
    // fill anchor.
    return addGraphicPoint(StyleUtils.markWithFormat(location, "image/ims", Color.WHITE, null), size, false, geometryOf(filterProperties));
  }

  public RuleBuilder2<StyleBuilder<T>> rule() {
    // The SymbolizerAdder makes RuleBuilder2.build append its symbolizer here and return this
    // builder.
    return new RuleBuilder2(new SymbolizerAdder(this));
  }

  /**
   * @param wellKnownMarkName       OGC `wellKnownName`.
   * @param fillColor               fill color in RGB.
   * @param strokeSizeInPixelOrMark size of the graphic in pixels
   */
  public StyleBuilder<T> addWellKnownMark(String wellKnownMarkName, Color strokeColor, Color fillColor, int strokeSizeInPixelOrMark, boolean hollow, TLcdDataProperty... filterProperties) {
    return addWellKnownMarkWithOptions(wellKnownMarkName, strokeColor, fillColor, strokeSizeInPixelOrMark, hollow, geometryOf(filterProperties));
  }

  public StyleBuilder<T> addWellKnownMarkWithOptions(String wellKnownMarkName, Color strokeColor, Color fillColor, int strokeSizeInPixelOrMark, boolean hollow, Geometry geometry) {
    Mark mark = StyleUtils.markOf(wellKnownMarkName, strokeColor, fillColor);

    return addGraphicPoint(mark, strokeSizeInPixelOrMark, hollow, geometry);
  }

  /**
   * Wraps the sized graphic in a Label, with the graphic as its legend and the filter geometry as
   * its source.
   */
  public StyleBuilder<T> addGraphicPoint(Mark mark, int size, boolean hollow, Geometry geometry) {
    Graphic graphic = StyleUtils.graphicOf(mark, size);

    Label label = new Label();
    label.setLegend(graphic);
    label.setSource(geometry);

    symbolizers.add(label);
    return this;
  }

  public StyleBuilder<T> addMarkFromProperty(String mark, Color fillColor, TLcdDataProperty property, int size, boolean hollow, TLcdDataProperty... filterProperties) {
    // The singleton list is never empty, so fillOfProperty always returns a fill that reads its
    // color from the property.
    CssFillStyle cssFillStyle = StyleUtils.fillOfProperty(context.getType(), Collections.singletonList(property));
    return addMarkWithFill(mark, fillColor, cssFillStyle, size, filterProperties);
  }

  public StyleBuilder<T> addMarkWithFill(String mark, Color fillColor, CssFillStyle cssFillStyle, int size, TLcdDataProperty... filterProperties) {
    // fillColor sets the mark's stroke, while the fill comes from cssFillStyle.
    Mark styledMark = StyleUtils.markWithStyles(mark, StyleUtils.strokeStyle(fillColor), cssFillStyle);
    Graphic graphic = StyleUtils.graphicOf(styledMark, size);

    Label label = new Label();
    label.setLegend(graphic);
    label.setSource(geometryOf(filterProperties));

    symbolizers.add(label);
    return this;
  }

  public StyleBuilder<T> addCross(Color color, Color fillColor, TLcdDataProperty... filterProperties) {
    return addWellKnownMark("cross", color, fillColor, DEFAULT_MARK_SIZE, false, filterProperties);
  }

  public StyleBuilder<T> addCrossSized(Color color, Color fillColor, int size, TLcdDataProperty... filterProperties) {
    return addWellKnownMark("cross", color, fillColor, size, false, filterProperties);
  }

  /**
   * A null stroke color gives a null descriptor, since strokeStyleWithWidth returns null for it.
   */
  public StyleBuilder<T> addPointSized(Color strokeColor, int strokeWidthInPixels, TLcdDataProperty... filterProperties) {
    LineSymbolizer symbolizer = new LineSymbolizer();
    symbolizer.setDescriptor(StyleUtils.strokeStyleWithWidth(strokeColor, strokeWidthInPixels));
    symbolizer.setSource(geometryOf(filterProperties));
    symbolizers.add(symbolizer);

    return this;
  }

  public StyleBuilder<T> addPoint(Color color, TLcdDataProperty... filterProperties) {
    return addPointSized(color, 1, filterProperties);
  }

  public StyleBuilder<T> addPolygonFill(Color fillColor, Color strokeColor, TLcdDataProperty... filterProperties) {
    // The argument order differs from addPolygon, with fill first and stroke second, and hatching
    // is always off.
    return addPolygon(strokeColor, fillColor, false, filterProperties);
  }

  /**
   * hatched picks a HatchFill even for a null fill color; otherwise a null color leaves the fill
   * style null.
   */
  public StyleBuilder<T> addPolygon(Color lineColor, Color fillColor, boolean hatched, TLcdDataProperty... filterProperties) {
    PolygonSymbolizer symbolizer = new PolygonSymbolizer();
    CssFillStyle fillStyle;

    if (hatched) {
      fillStyle = StyleUtils.hatchedFillStyle(fillColor);
    } else {
      fillStyle = StyleUtils.fillStyle(fillColor);
    }

    if (fillColor != null) {
      // Only a translucent color adds fill-opacity. Alpha 128 gives 128 / 255f = 0.5019608, stored
      // as the text 0.5019608f; opaque colors add nothing.
      if (fillColor.getAlpha() < 255) {
        fillStyle.setCssParameter("fill-opacity", new Expression("" + fillColor.getAlpha() / 255f + "f"));
      }
    }

    symbolizer.setStroke(fillStyle);
    if (lineColor != null) {
      symbolizer.setGeometry(StyleUtils.strokeStyle(lineColor));
    }

    symbolizer.setFill(geometryOf(filterProperties));
    symbolizers.add(symbolizer);
    return this;
  }


  public StyleBuilder<T> addSymbolizer(SldElementBase symbolizer) {
    symbolizers.add(symbolizer);
    return this;
  }

  public StyleBuilder<T> addPolygonByProperty(TLcdDataProperty property, TLcdDataProperty... filterProperties) {
    PolygonSymbolizer symbolizer = new PolygonSymbolizer();

    // One property drives both the fill color and the stroke color; the stroke is 1 pixel wide.
    symbolizer.setStroke(StyleUtils.fillOfProperty(context.getType(), Collections.singletonList(property)));
    symbolizer.setGeometry(StyleUtils.strokeStyleOfProperty(context.getType(), Collections.singletonList(property), 1));

    symbolizer.setFill(geometryOf(filterProperties));

    symbolizers.add(symbolizer);

    return this;
  }

  public StyleBuilder<T> addPointByProperty(TLcdDataProperty colorProperty, int strokeWidth, TLcdDataProperty... filterProperties) {
    LineSymbolizer symbolizer = new LineSymbolizer();
    symbolizer.setDescriptor(StyleUtils.strokeStyleOfProperty(context.getType(), Collections.singletonList(colorProperty), strokeWidth));
    symbolizer.setSource(geometryOf(filterProperties));
    symbolizers.add(symbolizer);

    return this;
  }

  public StyleBuilder<T> addPolygonFilled(Color color, int strokeWidth, Color fillColor, boolean hatched, TLcdDataProperty... filterProperties) {
    PolygonSymbolizer symbolizer = new PolygonSymbolizer();

    // Unlike addPolygon, a translucent fill color adds no fill-opacity parameter here.
    symbolizer.setStroke(hatched ? StyleUtils.hatchedFillStyle(fillColor) : StyleUtils.fillStyle(fillColor));
    if (color != null) {
      symbolizer.setGeometry(StyleUtils.strokeStyleWithWidth(color, strokeWidth));
    }

    symbolizer.setFill(geometryOf(filterProperties));
    symbolizers.add(symbolizer);

    return this;
  }

  /**
   * Builds a polygon whose fill is a graphic holding one mark named CheckerBoard, with an empty
   * fill and stroke; c sets the polygon's stroke color.
   */
  public StyleBuilder<T> addCheckerboard(Color c, TLcdDataProperty... filterProperties) {

    CssFillStyle fillStyle = new CssFillStyle();

    Stroke2 stroke = new Stroke2();
    Mark mark = new Mark("CheckerBoard", new CssFillStyle(), stroke);

    Graphic graphic = Graphic.newBuilder()
                                       .addMarkObject(mark)
                                       .build();
    fillStyle.setLayerItem(graphic);

    PolygonSymbolizer symbolizer = PolygonSymbolizer.newBuilder()
                                                                        .fill(fillStyle)
                                                                        .strokeColor(c)
                                                                        .build();

    symbolizer.setFill(geometryOf(filterProperties));
    symbolizers.add(symbolizer);

    return this;
  }

  public StyleBuilder<T> addRawSymbolizer(SldElementBase symbolizer) {
    symbolizers.add(symbolizer);

    return this;
  }

  public StyleBuilder<T> addRule(PolygonSymbolizer2 symbolizer) {
    symbolizers.add(symbolizer);
    return this;
  }

  /**
   * The array must be pushed before the producer runs, because FilterRuleBuilder pops it first.
   * The array is a snapshot, so later additions do not change it.
   */
  public T finish() {
    context.push(symbolizerArray());
    return producer.build();
  }

  @Override
  public T build() {
    return finish();
  }

  SldElementBase[] symbolizerArray() {
    return symbolizers.toArray(new SldElementBase[symbolizers.size()]);
  }

  private Geometry geometryOf(TLcdDataProperty... filterProperties) {
    return new Geometry(createFilter(context.getType(), filterProperties));
  }

  /**
   * Picks the filter for a Geometry. Explicit properties win. With none, a type that has a
   * timeSlice property filters on that property plus the first property of its type whose name
   * ends in TimeSlice. Otherwise the result is null, which geometryOf still wraps in a Geometry.
   */
  static TLcdOGCPropertyName createFilter(final TLcdDataType type, final TLcdDataProperty... filterProperties) {
    if (filterProperties.length > 0) {
      return FilterUtil.propertyFilter(type, filterProperties);
    }

    if (type != null) {
      final TLcdDataProperty timeSlice = type.getProperty("timeSlice");

      if (timeSlice != null) {
        // Stream order decides which TimeSlice property wins when several match.
        final Optional<TLcdDataProperty> timeSliceType = timeSlice.getType().getProperties().stream()
                                                                  .filter(p -> p.getName().endsWith("TimeSlice"))
                                                                  .findFirst();
        if (timeSliceType.isPresent()) {
          return FilterUtil.propertyFilter(type, timeSlice, timeSliceType.get());
        }
      }
    }

    return null;
  }

  /**
   * Begins filtering: the symbolizers added to the returned builder are grouped under a filter
   * on the given type.
   *
   * @param filterType the data type to filter on
   * @return a temporary builder for specification of the filtered symbolizers
   */
  public StyleBuilder<StyleBuilder<T>> beginFilter(TLcdDataType filterType) {
    // The Boolean is pushed first and stays at the bottom; FilterRuleBuilder pops only the array
    // and this builder above it. Calling finish a second time on the returned builder would pop
    // the Boolean as the parent, and the cast would fail.
    final BuilderContext filterContext = new BuilderContext(filterType);
    filterContext.push(true);
    filterContext.push(this);
    return new StyleBuilder<StyleBuilder<T>>(new FilterRuleBuilder(this, filterContext), filterContext);
  }

  public T buildResult() {
    return build();
  }

  /**
   * The helper builder gets a SymbolizerCollector, whose convert appends straight to this
   * builder's list and returns this builder; the second argument is null.
   */
  public PolygonSymbolizerBuilder<StyleBuilder<T>> toCollector() {
    return new PolygonSymbolizerBuilder<StyleBuilder<T>>(new SymbolizerCollector(this), null);
  }

  public LineSymbolizerBuilder<StyleBuilder<T>> toList() {
    return new LineSymbolizerBuilder<StyleBuilder<T>>(new SymbolizerCollector(this), null);
  }

  /**
   * Stores the expression as the opacity of a new PolygonSymbolizer2, the same slot RuleBuilder2
   * uses for its name.
   */
  public StyleBuilder<T> addLabel(ILcdOGCExpression expression) {
    PolygonSymbolizer2 symbolizer = new PolygonSymbolizer2();
    symbolizer.setOpacity(new Expression(expression));

    this.symbolizers.add(symbolizer);

    return this;
  }
}
