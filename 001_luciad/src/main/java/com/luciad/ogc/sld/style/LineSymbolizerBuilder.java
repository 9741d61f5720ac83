/*
 * Collects the parts of a line symbolizer, and build() assembles a LineSymbolizer and passes it
 * through the converter given at construction. The stroke comes either whole, from setStroke, or
 * piece by piece, from the color, width, opacity, dash array and graphic setters. The two routes
 * exclude each other in either call order, and each setter may succeed only once. On the piecewise
 * route, build() supplies a default color and width when none was given. graphicBuilder() opens a
 * nested GraphicBuilder whose build() writes its Graphic back here and returns this builder.
 */
package com.luciad.ogc.sld.style;

import static com.luciad.internal.ogc.sld.builder.StyleUtils.colorLiteral;
import static com.luciad.internal.ogc.sld.builder.StyleUtils.doubleLiteral;
import static com.luciad.internal.ogc.sld.builder.StyleUtils.stringLiteral;
import static com.luciad.internal.ogc.sld.model.SldChecks.callOnceMessage;
import static com.luciad.internal.ogc.sld.model.SldChecks.callOrderMessage;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkFalse;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkIsNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkNotNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkOpacityRange;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkTrue;
import static com.luciad.internal.ogc.sld.model.SldChecks.notNullMessage;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import java.awt.Color;
import java.net.URI;

public class LineSymbolizerBuilder<T> {
  /**
   * The only unit this builder offers; build() copies it to the symbolizer only if setUnitsToMetre
   * was called.
   */
  private static final URI METRE_UNIT = URI.create("http://www.opengeospatial.org/se/units/metre");
  private static final Color DEFAULT_STROKE_COLOR = Color.BLACK;

  private Geometry geometry = null;
  private URI units = null;

  private Converter<T, SldElementBase> factory;
  private Double perpendicularOffset = null;

  private Double strokeOpacity = null;
  private Color strokeColor = null;
  private ILcdOGCExpression strokeColorExpression = null;
  private Double strokeWidth = null;
  private String dashArray = null;
  /**
   * This field is package-private so that BuilderGraphicCallback can assign it directly, which
   * skips the checks in setGraphic.
   */
  Graphic graphic = null;

  private Stroke2 stroke = null;

  private boolean built = false;

  LineSymbolizerBuilder(Converter<T, SldElementBase> factory) {
    this.factory = factory;
  }

  /**
   * All three overloads share the once rule; the first two wrap their argument in a new Geometry,
   * while this last one stores the Geometry it is given.
   */
  public LineSymbolizerBuilder<T> setGeometry(TLcdOGCPropertyName geometry) {
    checkIsNull(this.geometry, callOnceMessage("geometry"));
    checkNotNull(geometry, notNullMessage("geometry"));
    this.geometry = new Geometry(geometry);
    return this;
  }

  public LineSymbolizerBuilder<T> setGeometry(ILcdOGCExpression geometry) {
    checkIsNull(this.geometry, callOnceMessage("geometry"));
    checkNotNull(geometry, notNullMessage("geometry"));
    this.geometry = new Geometry(geometry);
    return this;
  }

  public LineSymbolizerBuilder<T> setGeometry(Geometry geometry) {
    checkIsNull(this.geometry, callOnceMessage("geometry"));
    checkNotNull(geometry, notNullMessage("geometry"));
    this.geometry = geometry;
    return this;
  }

  public LineSymbolizerBuilder<T> setUnitsToMetre() {
    checkIsNull(this.units, callOnceMessage("metre"));
    this.units = METRE_UNIT;
    return this;
  }

  public LineSymbolizerBuilder<T> setPerpendicularOffset(double offset) {
    checkIsNull(perpendicularOffset, callOnceMessage("perpendicularOffset"));
    this.perpendicularOffset = offset;
    return this;
  }

  /**
   * A complete stroke is accepted only while no piecewise stroke setter or graphic has been used,
   * and afterwards those setters reject every call.
   */
  public LineSymbolizerBuilder<T> setStroke(Stroke2 stroke) {
    checkNotNull(stroke, notNullMessage("stroke"));
    checkIsNull(this.stroke, callOnceMessage("stroke"));
    checkIsNull(strokeColor, callOrderMessage("stroke", "strokeColor"));
    checkIsNull(strokeColorExpression, callOrderMessage("stroke", "strokeColor"));
    checkIsNull(dashArray, callOrderMessage("stroke", "strokeDashArray"));
    checkIsNull(strokeOpacity, callOrderMessage("stroke", "strokeOpacity"));
    checkIsNull(strokeWidth, callOrderMessage("stroke", "strokeWidth"));
    checkIsNull(graphic, callOrderMessage("stroke", "graphic"));
    this.stroke = stroke;
    return this;
  }

  public LineSymbolizerBuilder<T> setStrokeOpacity(double opacity) {
    checkOpacityRange(opacity);
    checkIsNull(this.strokeOpacity, callOnceMessage("opacity"));
    checkIsNull(this.stroke, callOrderMessage("opacity", "stroke"));
    this.strokeOpacity = opacity;
    return this;
  }

  /**
   * The int is widened, so 3 becomes 3.0; zero and negative values are rejected, as in the double
   * overload.
   */
  public LineSymbolizerBuilder<T> setStrokeWidth(int strokeWidth) {
    checkTrue(strokeWidth > 0, "Stroke width [" + strokeWidth + "] must be greater than zero.");
    checkIsNull(this.strokeWidth, callOnceMessage("width"));
    checkIsNull(this.stroke, callOrderMessage("width", "stroke"));
    this.strokeWidth = (double) strokeWidth;
    return this;
  }

  public LineSymbolizerBuilder<T> setStrokeWidth(double strokeWidth) {
    checkTrue(strokeWidth > 0, "Stroke width [" + strokeWidth + "] must be greater than zero.");
    checkIsNull(this.strokeWidth, callOnceMessage("width"));
    checkIsNull(this.stroke, callOrderMessage("width", "stroke"));
    this.strokeWidth = strokeWidth;
    return this;
  }

  public LineSymbolizerBuilder<T> setStrokeColor(Color strokeColor) {
    checkNotNull(strokeColor, notNullMessage("stroke color"));
    checkIsNull(this.strokeColor, callOnceMessage("color"));
    // A literal color and a color expression exclude each other, and both are checked against the
    // once rule.
    checkIsNull(this.strokeColorExpression, callOnceMessage("color"));
    checkIsNull(this.stroke, callOrderMessage("color", "stroke"));
    this.strokeColor = strokeColor;
    return this;
  }

  public LineSymbolizerBuilder<T> setStrokeColorExpression(ILcdOGCExpression strokeColorExpression) {
    checkNotNull(strokeColorExpression, notNullMessage("stroke color"));
    checkIsNull(this.strokeColor, callOnceMessage("color"));
    checkIsNull(this.strokeColorExpression, callOnceMessage("color"));
    checkIsNull(this.stroke, callOrderMessage("color", "stroke"));
    this.strokeColorExpression = strokeColorExpression;
    return this;
  }

  public LineSymbolizerBuilder<T> setDashArray(String dashArray) {
    checkNotNull(dashArray, notNullMessage("stroke dash array"));
    checkIsNull(this.dashArray, callOnceMessage("dashArray"));
    checkIsNull(this.stroke, callOrderMessage("dashArray", "stroke"));
    this.dashArray = dashArray;
    return this;
  }

  /**
   * The numbers are joined with single spaces, so (5, 3, 2) gives "5 3 2", and the result then
   * passes through the String overload's checks.
   */
  public LineSymbolizerBuilder<T> setDashArray(int... dashArray) {
    String dashString = "";
    for (int i = 0; i < dashArray.length; i++) {
      dashString += dashArray[i];
      if (i != dashArray.length - 1) {
        dashString += " ";
      }
    }
    return setDashArray(dashString);
  }

  /**
   * The checks run when the nested builder is created; the nested build() later assigns the
   * graphic without repeating them.
   */
  public GraphicBuilder<LineSymbolizerBuilder<T>> graphicBuilder() {
    checkIsNull(stroke, callOrderMessage("dashArray", "graphic"));
    checkIsNull(graphic, callOnceMessage("graphic"));
    return new GraphicBuilder<LineSymbolizerBuilder<T>>(new BuilderGraphicCallback(this));
  }

  public LineSymbolizerBuilder<T> setGraphic(Graphic graphic) {
    checkIsNull(stroke, callOrderMessage("dashArray", "graphic"));
    checkIsNull(this.graphic, callOnceMessage("graphic"));
    checkNotNull(graphic, notNullMessage("graphic"));
    this.graphic = graphic;
    return this;
  }

  public T build() {
    checkFalse(built, "You cannot build multiple objects with the same builder. Create a new builder instead");
    built = true;

    LineSymbolizer symbolizer = new LineSymbolizer();
    if (perpendicularOffset != null) {
      // The offset is stored as a string literal through setTitle, so 2.5 is stored as "2.5".
      symbolizer.setTitle(stringLiteral(perpendicularOffset.toString()));
    }

    Stroke2 stroke;
    if (this.stroke != null) {
      stroke = this.stroke;
    } else {
      // With no color given, a graphic selects white and its absence selects black. After this,
      // strokeColor or strokeColorExpression is non-null, so the else branch below always wraps a
      // real expression. These defaults overwrite the builder's own fields, which cannot affect a
      // later build because built blocks one.
      if (strokeColor == null && strokeColorExpression == null) {
        strokeColor = (graphic != null) ? Color.WHITE : DEFAULT_STROKE_COLOR;
      }
      if (strokeWidth == null) {
        // If no width was set, it defaults to 1.0.
        strokeWidth = 1.0;
      }

      stroke = new Stroke2();
      stroke.putParameter("stroke-width", doubleLiteral(strokeWidth));
      if (strokeColor != null) {
        stroke.putParameter("stroke", colorLiteral(strokeColor));
      } else {
        stroke.putParameter("stroke", new Expression(strokeColorExpression));
      }
      if (strokeOpacity != null) {
        stroke.putParameter("stroke-opacity", doubleLiteral(strokeOpacity));
      }
      if (dashArray != null) {
        stroke.putParameter("stroke-dasharray", stringLiteral(dashArray));
      }

      // The graphic is attached to the stroke through setPlacement.
      if (graphic != null) {
        stroke.setPlacement(graphic);
      }
    }

    symbolizer.setDescriptor(stroke);
    // Units and geometry are set only when they were given; otherwise the new symbolizer keeps its
    // own defaults.
    if (units != null) {
      symbolizer.setUnit(units);
    }
    if (geometry != null) {
      symbolizer.setSource(geometry);
    }
    // LineSymbolizer.builder() passes LineSymbolizerConverter here, so that builder returns the
    // LineSymbolizer itself.
    return factory.convert(symbolizer);

  }
}
