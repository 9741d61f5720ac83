/*
 * Turns a CSS fill style into a fill colour for each feature, keeping an optional point style
 * built from the style's layer item. The fill and fill-opacity expressions are built once and
 * evaluated against each feature.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.view.gxy.StyleContext;

import java.awt.Color;
import java.util.Hashtable;

public class StyleResolver {

  private PointStyle pointStyle;
  /**
   * Holds only the parameters the style defines, so absent ones are simply missing keys.
   */
  private Hashtable properties;

  public StyleResolver(CssFillStyle aStyle, StyleContext aContext) {
    if (aStyle.getLayerItem() != null) {
      pointStyle = new PointStyle(aStyle.getLayerItem(), aContext);
    } else {
      pointStyle = null;
    }

    properties = new Hashtable();

    if (aStyle.getCssParameter("fill") != null) {
      properties.put("fill", new SldValueExpression(aStyle.getCssParameter("fill"), aContext));
    }
    if (aStyle.getCssParameter("fill-opacity") != null) {
      properties.put("fill-opacity", new SldValueExpression(aStyle.getCssParameter("fill-opacity"), aContext));
    }
  }

  public PointStyle getPointStyle() {
    return pointStyle;
  }

  /**
   * Null for any property the style did not define.
   */
  public SldValueExpression getProperty(String aProperty) {
    if (properties.get(aProperty) != null) {
      return ((SldValueExpression) properties.get(aProperty));
    } else {
      return null;
    }
  }

  private float fillOpacity(Object aFeature) {
    float opacity = 1F;

    // A null feature or a missing expression keeps full opacity, and 1 is also the value handed to
    // the parser as its fallback.
    if (aFeature != null) {
      SldValueExpression opacityExpression = getProperty("fill-opacity");
      if (opacityExpression != null) {
        opacity = SldValueParser.toFloat(opacityExpression.evaluateText(aFeature), opacity);
      }
    }
    return opacity;
  }

  public Color createFillColor(Object aFeature) {
    // Black is returned both for a null feature and when the style has no fill expression.
    if (aFeature != null) {
      float opacity = fillOpacity(aFeature);

      SldValueExpression fillColorExpression = getProperty("fill");
      if (fillColorExpression != null) {
        // The evaluated colour text is combined with the separately evaluated opacity, so fill and
        // fill-opacity can vary per feature independently.
        return SldValueParser.toColorWithOpacity(fillColorExpression.evaluateText(aFeature), opacity);
      }

      return java.awt.Color.black;
    }
    return java.awt.Color.black;
  }
}
