/*
 * Builds a StrokePainter for each object from a Stroke2 style, resolving colour, width, dashes,
 * joins, caps and markers against that object. render creates the painter and prepares the
 * graphics, and paint finishes it and drops it. The painter lives in a single field, so render and
 * paint must come in pairs for one object at a time, and a clone shares any pending painter.
 * Widths given as measures are converted to pixels through the view context.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.icon.LayerPainter;
import com.luciad.internal.ogc.sld.icon.LayerPainterFactory;
import com.luciad.internal.view.gxy.MarkerStroke;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.view.gxy.AbstractGraphicsPainter;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.reference.ILcdGridReference;
import com.luciad.util.ILcdCloneable;
import com.luciad.util.iso19103.TLcdISO19103Measure;
import com.luciad.view.ILcdXYWorldReference;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Stroke;
import java.net.URI;

public class StrokePainterFactory extends AbstractGraphicsPainter implements LayerPainterFactory, Renderer, ILcdCloneable {

  /**
   * StrokePainter also uses this stroke when none is set or saved.
   */
  static final BasicStroke DEFAULT_STROKE = new BasicStroke(1.0f);
  /**
   * Evaluates the style's parameters per object; it is rebuilt whenever the style changes.
   */
  private StrokeStyle styleResolver;
  private Stroke2 style;
  private URI uri;
  private StyleContext styleContext;
  private LayerPainter painter;

  /**
   * Join used when the style has no stroke-linejoin or its value is not recognised.
   */
  private int defaultLineJoin;

  public StrokePainterFactory(Stroke2 cssStyle, StyleContext styleContext) {
    // Builds a factory with no URI and round joins.
    this(cssStyle, null, styleContext);
  }

  public StrokePainterFactory(Stroke2 cssStyle, URI aURI, StyleContext styleContext) {
    this(cssStyle, aURI, styleContext, BasicStroke.JOIN_ROUND);
  }

  public StrokePainterFactory(Stroke2 cssStyle, URI aURI, StyleContext styleContext, int aDefaultLineJoin) {
    styleResolver = new StrokeStyle(cssStyle, aURI, styleContext);
    style = cssStyle;
    uri = aURI;
    this.styleContext = styleContext;
    defaultLineJoin = aDefaultLineJoin;
  }

  public void setStyle(Stroke2 aStyle) {
    // The resolver is rebuilt with the URI and context given at construction, so it matches the
    // new style.
    styleResolver = new StrokeStyle(aStyle, uri, styleContext);
    style = aStyle;
  }

  // From Renderer
  @Override
  public Graphics render(Graphics graphics, int aLayerDepth, Object object, ILcdGXYContext aContext) {
    // Stored so that paint can finish the same painter on the same graphics.
    painter = createPainter(object, aContext);
    return painter.prepare(graphics);
  }

  @Override
  public void paint(Graphics graphics, int aLayerDepth, Object object, ILcdGXYContext aContext) {
    // Without a pending render there is nothing to restore.
    if (painter != null) {
      painter.finish(graphics);
      painter = null;
    }
  }

  /**
   * Creates a painter for the given object. The context 'aContext' is also supplied in case extra information is required.
   *
   * @param aObject  The object to paint.
   * @param aContext The context to associate with this painter, may be null.
   * @return A layer painter for the given object.
   */
  @Override
  public LayerPainter createPainter(Object aObject, ILcdGXYContext aContext) {
    // Colour and stroke are both resolved for this object, so each object can get a different
    // painter.
    return new StrokePainter(styleResolver.getStrokeColor(aObject), createStroke(aObject, aContext));
  }

  private Stroke createStroke(Object aObject, ILcdGXYContext aContext) {
    // Determine width
    float width = 1.0f;
    Object widthParameter = styleResolver.getStrokeWidth(aObject);
    // A measure is an absolute length: it is converted to standard units, then to world units,
    // then to view pixels. Without a context it cannot be converted and the width stays 1.
    if (widthParameter instanceof TLcdISO19103Measure) {
      if (aContext != null) {
        ILcdXYWorldReference mapReference = aContext.getGXYView().getXYWorldReference();
        float widthValue = (float) ((TLcdISO19103Measure) widthParameter).getUnitOfMeasure().convertToStandard(
              ((TLcdISO19103Measure) widthParameter).getValue());
        // Express the width in units of the world reference
        if (mapReference instanceof ILcdGridReference) {
          // Example: 10 standard units on a grid reference whose unit of measure is 2 give 5 world
          // units.
          widthValue = (float) (widthValue / ((ILcdGridReference) mapReference).getUnitOfMeasure());
        }
        // The view transformation turns the world distance into pixels for the current view.
        width = (float) aContext.getGXYViewXYWorldTransformation().worldToViewDistance(widthValue);
      }
    } else if (widthParameter instanceof Number) {
      // A plain number is used directly as the stroke width.
      width = ((Number) widthParameter).floatValue();
    }

    float[] dashArray = styleResolver.getDashArray(aObject);
    float dashOffset = styleResolver.getDashOffset(aObject);

    int lineJoin = defaultLineJoin;
    // The parameter is evaluated only when both the raw style and the resolver hold it.
    if (style.getParameter("stroke-linejoin") != null &&
        styleResolver.getParameter("stroke-linejoin") != null) {
      String strokeLineJoin = (String) styleResolver.getParameter("stroke-linejoin").evaluateText(aObject);
      // Only "bevel", "mitre" and "round" are recognised, in any letter case; "miter" keeps the
      // default join.
      if ("bevel".equalsIgnoreCase(strokeLineJoin)) {
        lineJoin = BasicStroke.JOIN_BEVEL;
      } else if ("mitre".equalsIgnoreCase(strokeLineJoin)) {
        lineJoin = BasicStroke.JOIN_MITER;
      } else if ("round".equalsIgnoreCase(strokeLineJoin)) {
        lineJoin = BasicStroke.JOIN_ROUND;
      }
    }

    // Caps default to butt; only "round" and "square" change them.
    int lineCap = BasicStroke.CAP_BUTT;
    if (style.getParameter("stroke-linecap") != null &&
        styleResolver.getParameter("stroke-linecap") != null) {
      String strokeLineCap = (String) styleResolver.getParameter("stroke-linecap").evaluateText(aObject);
      if ("round".equalsIgnoreCase(strokeLineCap)) {
        lineCap = BasicStroke.CAP_ROUND;
      } else if ("square".equalsIgnoreCase(strokeLineCap)) {
        lineCap = BasicStroke.CAP_SQUARE;
      }
    }

    String markerStart = "none";
    String markerEnd = "none";
    Expression markerStartExpression = style.getParameter("marker-start");
    Expression markerEndExpression = style.getParameter("marker-end");
    if (markerStartExpression != null &&
        styleResolver.getParameter("marker-start") != null) {
      Object type = styleResolver.getParameter("marker-start").evaluateText(aObject);
      // A value that does not evaluate to a String leaves the marker at "none".
      if (type instanceof String) {
        markerStart = (String) type;
      }
    }
    if (markerEndExpression != null &&
        styleResolver.getParameter("marker-end") != null) {
      Object type = styleResolver.getParameter("marker-end").evaluateText(aObject);
      if (type instanceof String) {
        markerEnd = (String) type;
      }
    }

    // A zero width with no dashes yields no stroke, and StrokePainter then uses the default
    // one-pixel stroke; a zero width with dashes still gets a stroke.
    if ((width == 0.0f) && (dashArray == null)) {
      return null;
    }

    // 10 is the miter limit.
    BasicStroke baseStroke = new BasicStroke(width, lineCap, lineJoin, 10, dashArray, dashOffset);
    if (markerStart.equalsIgnoreCase("none") && markerEnd.equalsIgnoreCase("none")) {
      return baseStroke;
    }
    // A marker at either end wraps the base stroke, so the markers are drawn along with it.
    return new MarkerStroke(baseStroke, markerStart, markerEnd);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: resolver, style, context and any pending painter are shared with the
      // original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + getClass().getName());
    }
  }

}
