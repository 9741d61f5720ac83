package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.iso19103.TLcdISO19103Measure;
import com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure;

import java.awt.Color;
import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utility class for rendering symbolizers.
 */
public class StrokeStyle {

  private PointStyle symbolHandler;
  /**
   * Holds SldValueExpression values keyed by the stroke parameter names copied in the constructor.
   */
  private Hashtable parameters;
  private final ILcdISO19103UnitOfMeasure measureUnit;

  /**
   * Construct an instance, based on a geometry Stroke specification, using the given style map and unit-of-measure
   *
   * @param aStroke        a stroke definition
   * @param aUnitOfMeasure a unit of measure definition for the stroke
   * @param aStyleContext   the style which contains the stroke
   */
  public StrokeStyle(Stroke2 aStroke, URI aUnitOfMeasure, StyleContext aStyleContext) {

    // Unit of measure
    measureUnit = SldValueParser.toUnit(aUnitOfMeasure);

    // SymbolHandler
    if (aStroke.getPlacement() != null) {
      // A placement takes precedence, so a label on the same stroke is ignored when both are set.
      symbolHandler = new PointStyle(aStroke.getPlacement(), aStyleContext);
    } else if (aStroke.getLabel() != null) {
      symbolHandler = new PointStyle(aStroke.getLabel(), aStyleContext);
    } else {
      symbolHandler = null;
    }
    // Parameters
    parameters = new Hashtable();
    // Only the names listed here are copied; getParameter returns null for any other stroke
    // parameter.
    if (aStroke.getParameter("stroke") != null) {
      parameters.put("stroke", new SldValueExpression(aStroke.getParameter("stroke"), aStyleContext));
    }
    if (aStroke.getParameter("stroke-dasharray") != null) {
      parameters.put("stroke-dasharray", new SldValueExpression(aStroke.getParameter("stroke-dasharray"), aStyleContext));
    }
    if (aStroke.getParameter("stroke-dashoffset") != null) {
      parameters.put("stroke-dashoffset", new SldValueExpression(aStroke.getParameter("stroke-dashoffset"), aStyleContext));
    }
    if (aStroke.getParameter("stroke-linecap") != null) {
      parameters.put("stroke-linecap", new SldValueExpression(aStroke.getParameter("stroke-linecap"), aStyleContext));
    }
    if (aStroke.getParameter("stroke-linejoin") != null) {
      parameters.put("stroke-linejoin", new SldValueExpression(aStroke.getParameter("stroke-linejoin"), aStyleContext));
    }
    if (aStroke.getParameter("stroke-opacity") != null) {
      parameters.put("stroke-opacity", new SldValueExpression(aStroke.getParameter("stroke-opacity"), aStyleContext));
    }
    if (aStroke.getParameter("stroke-width") != null) {
      parameters.put("stroke-width", new SldValueExpression(aStroke.getParameter("stroke-width"), aStyleContext));
    }
    if (aStroke.getParameter("marker-start") != null) {
      parameters.put("marker-start", new SldValueExpression(aStroke.getParameter("marker-start"), aStyleContext));
    }
    if (aStroke.getParameter("marker-end") != null) {
      parameters.put("marker-end", new SldValueExpression(aStroke.getParameter("marker-end"), aStyleContext));
    }
  }

  /**
   * Construct an instance, based on a geometry Stroke specification, using the given style map
   *
   * @param aStroke       a stroke definition
   * @param aStyleContext the style which contains the stroke
   */
  public StrokeStyle(Stroke2 aStroke, StyleContext aStyleContext) {
    this(aStroke, null, aStyleContext);
  }

  /**
   * Returns the symbol handler of the stroke.
   * @return the PointStyle that defines the symbol, or null if there is none
   */
  public PointStyle getSymbolHandler() {
    return symbolHandler;
  }

  /**
   * Returns the {@link SldValueExpression} of the given parameter.
   * @param aParamName the name of the parameter
   * @return the parameter expression, or null if the parameter is not set
   */
  public SldValueExpression getParameter(String aParamName) {
    // Returns null for a name that is absent, including names the constructor never copies.
    return parameters.get(aParamName) != null ? (SldValueExpression) parameters.get(aParamName) : null;
  }

  private float getOpacity(Object aDomainObject) {
    float opacity = 1;
    // A null domain object or an unset opacity gives full opacity 1; the value is not clamped
    // here.
    if (aDomainObject != null && getParameter("stroke-opacity") != null) {
      opacity = SldValueParser.toFloat(getParameter("stroke-opacity").evaluateText(aDomainObject), 1);
    }
    return opacity;
  }

  /**
   * get the instantiated stroke color for a given domain object
   * @param aDomainObject the domain object
   * @return a color
   */
  public Color getStrokeColor(Object aDomainObject) {
    // Opacity is applied only when a stroke colour is given; without one, or with a null object,
    // the result is plain black.
    if (aDomainObject != null) {
      float opacity = getOpacity(aDomainObject);
      return getParameter("stroke") != null ?
             SldValueParser.toColorWithOpacity(getParameter("stroke").evaluateText(aDomainObject), opacity) :
             Color.black;
    } else {
      return Color.black;
    }
  }

  /**
   * get the instantiated stroke width for a given domain object. If a unit of measure is set and the width is not a pixel
   * length, a TLcdISO19103Measure will be returned, otherwise a float.
   * @param aDomainObject the domain object
   * @return the stroke width
   */
  public Object getStrokeWidth(Object aDomainObject) {
    // Without a unit of measure the width is always returned as a boxed float.
    boolean compatible = measureUnit == null;
    float value = 1.0f;
    // An unset width always yields the float 1.0, even when a unit of measure is set.
    if (getParameter("stroke-width") != null) {
      Object width = getParameter("stroke-width").evaluateText(aDomainObject);
      // A pixel length stays a plain float; any other width, with a unit set, becomes a measure in
      // that unit.
      compatible = compatible || SldValueParser.isPixelLength(width);
      value = SldValueParser.toFloat(width, 1);
      if (!compatible) {
        return new TLcdISO19103Measure(value, measureUnit);
      }
    }
    return value;
  }

  /**
   * get the instantiated stroke dash array for a given domain object
   * @param aDomainObject the domain object
   * @return the stroke dash array
   */
  public float[] getDashArray(Object aDomainObject) {
    float[] dashArray = null;
    if (getParameter("stroke-dasharray") != null) {
      // evaluateText must yield a String here, or the cast throws ClassCastException.
      String params = (String) getParameter("stroke-dasharray").evaluateText(aDomainObject);
      if (params != null) {
        List dashValues = new ArrayList();
        params = params.trim();
        // Only spaces separate values, and tokens that do not parse are skipped: "5 x 3" gives {5,
        // 3}, while "5,3" is one unparsable token.
        StringTokenizer dashes = new StringTokenizer(params, " ");
        while (dashes.hasMoreTokens()) {
          String dashStr = dashes.nextToken();
          try {
            dashValues.add(Float.valueOf(dashStr));
          } catch (NumberFormatException aExc) {
            // ignore if the value is not float
          }
        }
        // An empty string, or one with no parsable token, gives null rather than an empty array.
        if (dashValues.size() != 0) {
          dashArray = new float[dashValues.size()];
          for (int i = 0; i < dashArray.length; i++) {
            dashArray[i] = ((Float) dashValues.get(i)).floatValue();
          }
        }
      }
    }
    return dashArray;
  }

  /**
   * get the instantiated stroke dash offset for a given domain object
   * @param aDomainObject the domain object
   * @return the stroke dash offset
   */
  public float getDashOffset(Object aDomainObject) {
    float offset = 0;
    if (getParameter("stroke-dashoffset") != null) {
      // 0 is both the value used when the parameter is unset and the fallback passed to toFloat.
      offset = SldValueParser.toFloat(getParameter("stroke-dashoffset").evaluateText(aDomainObject), 0);
    }
    return offset;
  }
}
