package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.internal.ogc.sld.model.SldChecks;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import java.awt.Color;
import java.net.URI;

/**
 * Builder class for a {@link com.luciad.ogc.sld.style.PolygonSymbolizer}.
 * <p/>
 * The default polygon symbolizer rendering style renders shapes with a green fill and white border.
 */
public class PolygonSymbolizerBuilder<T> {

  /**
   * Fill and stroke colours that build uses when neither a literal colour nor a colour expression
   * was given.
   */
  private static final Color DEFAULT_FILL_COLOR = new Color(0.1f, 0.7f, 0.1f);
  private static final Color DEFAULT_STROKE_COLOR = new Color(255, 255, 255);
  /**
   * Fill opacity used only for the plain colour fill; a graphic fill falls back to 1.0 instead.
   */
  private static final double DEFAULT_OPACITY = 0.75;
  private static final URI METRE_URI = URI.create("http://www.opengeospatial.org/se/units/metre");

  /**
   * Every setting starts as null, meaning not set. The setters use that null to enforce their
   * call-once and exclusion rules, and build fills in defaults only for what is still null.
   */
  private Boolean noFill = null;
  private CssFillStyle fill = null;
  /**
   * Package-private so FillGraphicCallback can assign the graphic built through
   * fillGraphicBuilder; that path skips the checks in fillGraphic.
   */
  Graphic fillGraphic = null;
  private Double fillOpacity = null;
  private Color fillColor = null;
  private ILcdOGCExpression fillColorExpression = null;
  private Geometry geometry = null;
  private URI uom = null;
  private Converter<T, SldElementBase> callback = null;

  private Boolean noStroke = null;
  private Stroke2 stroke = null;
  private Double strokeOpacity = null;
  private Color strokeColor = null;
  private ILcdOGCExpression strokeColorExpression = null;
  private Integer strokeWidth = null;
  private String strokeDashArray = null;

  private Double perpendicularOffset = null;

  /**
   * Needed because build writes defaults back into the fields, so a second build would not see the
   * caller's settings.
   */
  private boolean built = false;

  PolygonSymbolizerBuilder(Converter<T, SldElementBase> callback) {
    this.callback = callback;
  }

  /**
   * Defines the polygons to have no fill.
   *
   * @return this
   */
  public PolygonSymbolizerBuilder<T> noFill() {
    // No fill excludes every other fill setting, so each must still be unset. The fill setters
    // check noFill in turn, so the rule holds whichever call comes first.
    SldChecks.checkIsNull(noFill, SldChecks.callOnceMessage("noFill"));
    SldChecks.checkIsNull(fill, SldChecks.callOrderMessage("noFill", "fill"));
    SldChecks.checkIsNull(fillGraphic, SldChecks.callOrderMessage("noFill", "fillGraphic"));
    SldChecks.checkIsNull(fillOpacity, SldChecks.callOrderMessage("noFill", "fillOpacity"));
    SldChecks.checkIsNull(fillColor, SldChecks.callOrderMessage("noFill", "fillColor"));
    SldChecks.checkIsNull(fillColorExpression, SldChecks.callOrderMessage("noFill", "fillColor"));
    this.noFill = true;
    return this;
  }

  /**
   * Sets a CSS fill for your polygon.
   *
   * @param fill is the CSS fill to be used
   * @return this
   */
  public PolygonSymbolizerBuilder<T> fill(CssFillStyle fill) {
    // A complete CSS fill replaces the separate graphic, colour and opacity settings, so none of
    // them may be set before or after it.
    SldChecks.checkNotNull(fill, SldChecks.notNullMessage("fill"));
    SldChecks.checkIsNull(this.fill, SldChecks.callOnceMessage("fill"));
    SldChecks.checkIsNull(noFill, SldChecks.callOrderMessage("fill", "noFill"));
    SldChecks.checkIsNull(fillGraphic, SldChecks.callOrderMessage("fill", "fillGraphic"));
    SldChecks.checkIsNull(fillOpacity, SldChecks.callOrderMessage("fill", "fillOpacity"));
    SldChecks.checkIsNull(fillColor, SldChecks.callOrderMessage("fill", "fillColor"));
    SldChecks.checkIsNull(fillColorExpression, SldChecks.callOrderMessage("fill", "fillColor"));
    this.fill = fill;
    return this;
  }

  /**
   * Configures this builder to define a fill for your polygon based on the supplied {@link UserStyle} representing
   * graphic fill element of a CSS fill.
   *
   * @param graphic is the graphic fill to be used to fill any interior polygons
   * @return this
   */
  public PolygonSymbolizerBuilder<T> fillGraphic(UserStyle graphic) {
    // A graphic fill may still be combined with fillColor and fillOpacity, which build then
    // applies alongside the graphic.
    SldChecks.checkNotNull(graphic, SldChecks.notNullMessage("external graphic"));
    SldChecks.checkIsNull(fillGraphic, SldChecks.callOnceMessage("fillGraphic"));
    SldChecks.checkIsNull(fill, SldChecks.callOrderMessage("fillGraphic", "fill"));
    SldChecks.checkIsNull(noFill, SldChecks.callOrderMessage("fillGraphic", "noFill"));
    Graphic g = new Graphic();
    g.addElement(graphic);
    this.fillGraphic = g;
    return this;
  }

  /**
   * Returns the Graphic builder used to build the fill graphic.
   */
  public GraphicBuilder<PolygonSymbolizerBuilder<T>> fillGraphicBuilder() {
    // Same exclusions as fillGraphic. The graphic is stored later through FillGraphicCallback, not
    // here.
    SldChecks.checkIsNull(fillGraphic, SldChecks.callOnceMessage("fillGraphic"));
    SldChecks.checkIsNull(fill, SldChecks.callOrderMessage("fillGraphic", "fill"));
    SldChecks.checkIsNull(noFill, SldChecks.callOrderMessage("fillGraphic", "noFill"));
    return new GraphicBuilder<PolygonSymbolizerBuilder<T>>(new FillGraphicCallback(this));
  }

  /**
   * Sets the flat color of your polygon shape using a color expression.
   *
   * @param expression a color expression to be evaluated to a flat color
   * @return this
   */
  public PolygonSymbolizerBuilder<T> fillColorExpression(ILcdOGCExpression expression) {
    SldChecks.checkNotNull(expression, SldChecks.notNullMessage("color expression"));
    // A literal colour and a colour expression are alternatives; setting either one blocks the
    // other.
    SldChecks.checkIsNull(fillColorExpression, SldChecks.callOnceMessage("fillColor"));
    SldChecks.checkIsNull(fillColor, SldChecks.callOnceMessage("fillColor"));
    SldChecks.checkIsNull(fill, SldChecks.callOrderMessage("fillColor", "fill"));
    SldChecks.checkIsNull(noFill, SldChecks.callOrderMessage("fillColor", "noFill"));
    this.fillColorExpression = expression;
    return this;
  }

  /**
   * Sets the flat color of your polygon shape using a RGB color value.
   *
   * @param color the flat color to be used
   * @return this
   */
  public PolygonSymbolizerBuilder<T> fillColor(Color color) {
    SldChecks.checkNotNull(color, SldChecks.notNullMessage("fill color"));
    SldChecks.checkIsNull(fillColor, SldChecks.callOnceMessage("fillColor"));
    SldChecks.checkIsNull(fillColorExpression, SldChecks.callOnceMessage("fillColor"));
    SldChecks.checkIsNull(fill, SldChecks.callOrderMessage("fillColor", "fill"));
    SldChecks.checkIsNull(noFill, SldChecks.callOrderMessage("fillColor", "noFill"));
    this.fillColor = color;
    return this;
  }

  /**
   * Sets the opacity of your polygon.
   *
   * @param opacity where 0.0 is completely transparent, 1.0 is completely opaque.
   * @return this
   */
  public PolygonSymbolizerBuilder<T> fillOpacity(double opacity) {
    SldChecks.checkOpacityRange(opacity);
    SldChecks.checkIsNull(fillOpacity, SldChecks.callOnceMessage("fillOpacity"));
    SldChecks.checkIsNull(fill, SldChecks.callOrderMessage("fillOpacity", "fill"));
    SldChecks.checkIsNull(noFill, SldChecks.callOrderMessage("fillOpacity", "noFill"));
    fillOpacity = opacity;
    return this;
  }

  /**
   * Defines the polygons to have no outline.
   *
   * @return this
   */
  public PolygonSymbolizerBuilder<T> noStroke() {
    // No stroke excludes both the full stroke and every separate stroke setting, checked in both
    // directions as for noFill.
    SldChecks.checkIsNull(noStroke, SldChecks.callOnceMessage("noStroke"));
    SldChecks.checkIsNull(stroke, SldChecks.callOrderMessage("noStroke", "stroke"));
    SldChecks.checkIsNull(strokeColor, SldChecks.callOrderMessage("noStroke", "strokeColor"));
    SldChecks.checkIsNull(strokeColorExpression, SldChecks.callOrderMessage("noStroke", "strokeColor"));
    SldChecks.checkIsNull(strokeDashArray, SldChecks.callOrderMessage("noStroke", "strokeDashArray"));
    SldChecks.checkIsNull(strokeOpacity, SldChecks.callOrderMessage("noStroke", "strokeOpacity"));
    SldChecks.checkIsNull(strokeWidth, SldChecks.callOrderMessage("noStroke", "strokeWidth"));
    this.noStroke = true;
    return this;
  }

  /**
   * Configures a complete CSS for the polygon's outline.
   * <p/>
   * The width and color of your line, together with various other styling attributes,
   * are determined by the CSS parameters you specify.
   *
   * @param stroke is the CSS stroke to be used within the Stroke element
   * @return this
   */
  public PolygonSymbolizerBuilder<T> stroke(Stroke2 stroke) {
    SldChecks.checkNotNull(stroke, SldChecks.notNullMessage("stroke"));
    SldChecks.checkIsNull(this.stroke, SldChecks.callOnceMessage("stroke"));
    SldChecks.checkIsNull(noStroke, SldChecks.callOrderMessage("stroke", "noStroke"));
    SldChecks.checkIsNull(strokeColor, SldChecks.callOrderMessage("stroke", "strokeColor"));
    SldChecks.checkIsNull(strokeColorExpression, SldChecks.callOrderMessage("stroke", "strokeColor"));
    SldChecks.checkIsNull(strokeDashArray, SldChecks.callOrderMessage("stroke", "strokeDashArray"));
    SldChecks.checkIsNull(strokeOpacity, SldChecks.callOrderMessage("stroke", "strokeOpacity"));
    SldChecks.checkIsNull(strokeWidth, SldChecks.callOrderMessage("stroke", "strokeWidth"));
    this.stroke = stroke;
    return this;
  }

  /**
   * Sets the opacity of your polygon's outline.
   *
   * @param opacity where 0.0 is completely transparent, 1.0 is completely opaque.
   * @return this
   */
  public PolygonSymbolizerBuilder<T> strokeOpacity(double opacity) {
    SldChecks.checkOpacityRange(opacity);
    SldChecks.checkIsNull(strokeOpacity, SldChecks.callOnceMessage("strokeOpacity"));
    SldChecks.checkIsNull(noStroke, SldChecks.callOrderMessage("strokeOpacity", "noStroke"));
    SldChecks.checkIsNull(stroke, SldChecks.callOrderMessage("strokeOpacity", "stroke"));
    strokeOpacity = opacity;
    return this;
  }

  /**
   * Sets the width of your outline.
   *
   * @param width specified in pixel
   * @return this
   */
  public PolygonSymbolizerBuilder<T> strokeWidth(int width) {
    // Zero and negative widths are rejected; build uses 1 when no width is given.
    SldChecks.checkTrue(width > 0, "Stroke width [" + width + "] must be greater than zero.");
    SldChecks.checkIsNull(strokeWidth, SldChecks.callOnceMessage("strokeWidth"));
    SldChecks.checkIsNull(noStroke, SldChecks.callOrderMessage("strokeWidth", "noStroke"));
    SldChecks.checkIsNull(stroke, SldChecks.callOrderMessage("strokeWidth", "stroke"));
    strokeWidth = width;
    return this;
  }

  /**
   * Sets the perpendicular offset of your polygon. The polygon rendering is translated along its
   * perpendicular by the distance you provide.
   *
   * @param offset the offset distance
   * @return this
   */
  public PolygonSymbolizerBuilder<T> perpendicularOffset(double offset) {
    // There is no range check, so any double is accepted.
    SldChecks.checkIsNull(perpendicularOffset, SldChecks.callOnceMessage("perpendicularOffset"));
    perpendicularOffset = offset;
    return this;
  }

  /**
   * Configures a color expression for your polygon's outline color.
   *
   * @param expression is the color expression to be evaluated to a flat color
   * @return this
   */
  public PolygonSymbolizerBuilder<T> strokeColorExpression(ILcdOGCExpression expression) {
    SldChecks.checkNotNull(expression, SldChecks.notNullMessage("stroke color expression"));
    SldChecks.checkIsNull(strokeColor, SldChecks.callOnceMessage("strokeColor"));
    SldChecks.checkIsNull(strokeColorExpression, SldChecks.callOnceMessage("strokeColor"));
    SldChecks.checkIsNull(noStroke, SldChecks.callOrderMessage("strokeColor", "noStroke"));
    SldChecks.checkIsNull(stroke, SldChecks.callOrderMessage("strokeColor", "stroke"));
    strokeColorExpression = expression;
    return this;
  }

  /**
   * Configures your polygon's outline to be of the given color.
   *
   * @param color the RGB color to be applied
   * @return this
   */
  public PolygonSymbolizerBuilder<T> strokeColor(Color color) {
    SldChecks.checkNotNull(color, SldChecks.notNullMessage("stroke color"));
    SldChecks.checkIsNull(strokeColor, SldChecks.callOnceMessage("strokeColor"));
    SldChecks.checkIsNull(strokeColorExpression, SldChecks.callOnceMessage("strokeColor"));
    SldChecks.checkIsNull(noStroke, SldChecks.callOrderMessage("strokeColor", "noStroke"));
    SldChecks.checkIsNull(stroke, SldChecks.callOrderMessage("strokeColor", "stroke"));
    strokeColor = color;
    return this;
  }

  /**
   * Configures the dash array to use when rendering your polygon's outline.
   *
   * @param dashArray dash pattern, in pixel
   * @return this
   * @see #strokeDashArrayInts
   */
  public PolygonSymbolizerBuilder<T> strokeDashArray(String dashArray) {
    SldChecks.checkNotNull(dashArray, SldChecks.notNullMessage("stroke dash array"));
    SldChecks.checkIsNull(strokeDashArray, SldChecks.callOnceMessage("strokeDashArray"));
    SldChecks.checkIsNull(noStroke, SldChecks.callOrderMessage("strokeDashArray", "noStroke"));
    SldChecks.checkIsNull(stroke, SldChecks.callOrderMessage("strokeDashArray", "stroke"));
    strokeDashArray = dashArray;
    return this;
  }

  /**
   * Configures the dash array to use when rendering your polygon's outline. E.g., strokeDashArrayInts(3,4,5)
   *
   * @param dashArray integers representing the dash pattern, in pixel
   * @return this
   * @see #strokeDashArray
   */
  public PolygonSymbolizerBuilder<T> strokeDashArrayInts(int... dashArray) {
    // Joins the values with single spaces, so (3, 4, 5) gives "3 4 5". With no arguments the
    // result is empty, which still passes the null check. Routing through strokeDashArray applies
    // its call-once and exclusion checks.
    String result = "";
    for (int i = 0; i < dashArray.length; i++) {
      result += dashArray[i];
      if (i != dashArray.length-1) {
        result += " ";
      }
    }
    return strokeDashArray(result);
  }

  /**
   * Sets the unit of measure used for size and geometric offsets in meters.
   */
  public PolygonSymbolizerBuilder<T> metre() {
    // Only the metre unit can be set; without it no unit is written to the symbolizer.
    SldChecks.checkIsNull(uom, SldChecks.callOnceMessage("metre"));
    uom = METRE_URI;
    return this;
  }

  /**
   * Sets the property used to retrieve the geometry from your shape.
   */
  public PolygonSymbolizerBuilder<T> geometry(TLcdOGCPropertyName property) {
    // The three geometry overloads share one call-once check, so only one of them may be used.
    SldChecks.checkIsNull(geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(property, SldChecks.notNullMessage("geometry"));
    geometry = new Geometry(property);
    return this;
  }

  /**
   * Sets the property identifier used to retrieve the geometry from your shape.
   */
  public PolygonSymbolizerBuilder<T> geometry(ILcdOGCExpression property) {
    SldChecks.checkIsNull(geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(property, SldChecks.notNullMessage("geometry"));
    geometry = new Geometry(property);
    return this;
  }

  /**
   * Sets the Geometry element which determines the geometry of your polygon.
   */
  public PolygonSymbolizerBuilder<T> geometry(Geometry geometry) {
    SldChecks.checkIsNull(this.geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(geometry, SldChecks.notNullMessage("geometry"));
    this.geometry = geometry;
    return this;
  }

  /**
   * Constructs the SLD element that was configured with the builder.
   * The builder object is invalidated and cannot be used to create another element.
   *
   * @return the SLD element representation
   */
  public T build() {
    SldChecks.checkFalse(built, "You cannot build multiple objects with the same builder. Create a new builder instead");
    built = true;

    PolygonSymbolizer polygonSymbolizer = new PolygonSymbolizer();

    // When noFill is set, any fill is dropped and null is passed on.
    if (noFill == null) {
      // For a graphic fill, the CSS fill is built here. The colour is the literal if given, else
      // the expression, else white, and the opacity is 1.0 unless given.
      if (fillGraphic != null) {
        fill = new CssFillStyle();
        fill.setLayerItem(fillGraphic);
        fill.setCssParameter("fill", fillColor != null ? StyleUtils.colorLiteral(fillColor) :
                                                     fillColorExpression != null ? new Expression(fillColorExpression) : StyleUtils.colorLiteral(Color.WHITE));
        fill.setCssParameter("fill-opacity", fillOpacity != null ? StyleUtils.doubleLiteral(fillOpacity) : StyleUtils.doubleLiteral(1.0));
      } else if (fill == null) {
        // With neither a graphic nor a full CSS fill, one is built from the separate settings,
        // using the green default and 0.75 opacity. A fill given through fill() is passed on
        // unchanged.
        fill = new CssFillStyle();

        if (fillColor == null && fillColorExpression == null) {
          fillColor = DEFAULT_FILL_COLOR;
        }

        if (fillOpacity == null) {
          fillOpacity = DEFAULT_OPACITY;
        }
        fill.setCssParameter("fill-opacity", StyleUtils.doubleLiteral(fillOpacity));
        fill.setCssParameter("fill", fillColor != null ? StyleUtils.colorLiteral(fillColor) : new Expression(fillColorExpression));
      }
    } else {
      fill = null;
    }
    polygonSymbolizer.setStroke(fill);

    Stroke2 geomStroke = null;
    // A full stroke is used as given. Otherwise a white stroke of width 1 is built, and opacity
    // and dash array are written only when set.
    if (noStroke == null) {
      if (stroke != null) {
        geomStroke = stroke;
      } else {
        if (strokeColor == null && strokeColorExpression == null) {
          strokeColor = DEFAULT_STROKE_COLOR;
        }
        if (strokeWidth == null) {
          strokeWidth = 1;
        }
        geomStroke = new Stroke2();
        geomStroke.putParameter("stroke-width", StyleUtils.intLiteral(strokeWidth));

        // The setters guarantee that at most one of the literal colour and the expression is set,
        // and the default above covers the case where neither is.
        if (strokeColor != null ) {
          geomStroke.putParameter("stroke", StyleUtils.colorLiteral(strokeColor));
        } else {
          geomStroke.putParameter("stroke", new Expression(strokeColorExpression));
        }

        if (strokeOpacity != null) {
          geomStroke.putParameter("stroke-opacity", StyleUtils.doubleLiteral(strokeOpacity));
        }
        if (strokeDashArray != null) {
          geomStroke.putParameter("stroke-dasharray", StyleUtils.stringLiteral(strokeDashArray));
        }
      }
    }
    polygonSymbolizer.setGeometry(geomStroke);

    if (perpendicularOffset != null) {
      // The offset is written as its Double text, so 2.5 becomes "2.5".
      polygonSymbolizer.setOpacity(StyleUtils.stringLiteral(perpendicularOffset.toString()));
    }

    if (uom != null) {
      polygonSymbolizer.setUnit(uom);
    }

    if (geometry != null) {
      polygonSymbolizer.setFill(geometry);
    }

    // The callback supplies the result. The cast to T is unchecked, so a mismatched callback fails
    // only where the result is used.
    return callback.apply(polygonSymbolizer);
  }
}
