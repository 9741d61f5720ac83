/*
 * Holds the per-feature expressions of a point graphic and evaluates them into the size, opacity,
 * rotation and anchor values that AdjustableIcon takes. Each expression is built once from the
 * Graphic in the constructor and then evaluated against any feature, with a fixed default when the
 * expression is missing and a fallback handed to the parser otherwise. The Mark elements of the
 * graphic become child PointOrLineLabels, read back by index.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.view.gxy.StyleContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PointStyle {

  /**
   * Holds the shared immutable empty list when the graphic has no Mark elements.
   */
  private final List<PointOrLineLabels> children;

  private final SldValueExpression sizeProperty;
  private final SldValueExpression opacityProperty;
  private final SldValueExpression rotationProperty;

  private final SldValueExpression anchorXProperty;
  private final SldValueExpression anchorYProperty;

  public PointStyle(Graphic aGraphic, StyleContext aContext) {

    if (aGraphic.getStroke() != null) {
      // The size expression is taken from the graphic's stroke.
      sizeProperty = new SldValueExpression(aGraphic.getStroke(), aContext);
    } else {
      sizeProperty = null;
    }

    if (aGraphic.getFill() != null) {
      // The opacity expression is taken from the graphic's fill, and the rotation below from its
      // label.
      opacityProperty = new SldValueExpression(aGraphic.getFill(), aContext);
    } else {
      opacityProperty = null;
    }

    if (aGraphic.getLabel() != null) {
      rotationProperty = new SldValueExpression(aGraphic.getLabel(), aContext);
    } else {
      rotationProperty = null;
    }

    if (aGraphic.getRule() != null) {
      // The rule supplies both anchor coordinates together, so either both are set or both are
      // null.
      anchorXProperty = new SldValueExpression(aGraphic.getRule().getFirstValue(), aContext);
      anchorYProperty = new SldValueExpression(aGraphic.getRule().getSecondValue(), aContext);
    } else {
      anchorXProperty = null;
      anchorYProperty = null;
    }

    List childList = new ArrayList(aGraphic.getElementCount());
    for (int i = 0; i < aGraphic.getElementCount(); ++i) {
      if (aGraphic.getElementAt(i) instanceof Mark) {
        // Only elements that are a Mark add a child, built from the external graphic at the same
        // index.
        childList.add(new PointOrLineLabels(aGraphic.getExternalGraphicAt(i), aContext));
      }
    }

    if (childList.size() > 0) {
      children = childList;
    } else {
      children = Collections.EMPTY_LIST;
    }
  }

  public float getSize(Object aFeature) {
    if (sizeProperty != null) {
      // With an expression, 16 is handed to the parser as the fallback value.
      return SldValueParser.toFloat(sizeProperty.evaluateText(aFeature), 16F);
    } else {
      // -1 is the value AdjustableIcon reads as no size set.
      return -1F;
    }
  }

  public float getOpacity(Object aFeature) {
    if (opacityProperty != null) {
      return SldValueParser.toFloat(opacityProperty.evaluateText(aFeature), 1F);
    } else {
      return 1F;
    }
  }

  public float getRotation(Object aFeature) {
    if (rotationProperty != null) {
      return SldValueParser.toFloat(rotationProperty.evaluateText(aFeature), 0F);
    } else {
      return 0F;
    }
  }

  public Float[] getAnchorPoint(Object aFeature) {
    if (anchorXProperty != null && anchorYProperty != null) {
      float anchorX = SldValueParser.toFloat(anchorXProperty.evaluateText(aFeature), 0.5F);
      float anchorY = SldValueParser.toFloat(anchorYProperty.evaluateText(aFeature), 0.5F);
      // Each coordinate's fallback is 0.5, the middle of the icon along that axis.
      return new Float[] { Float.valueOf(anchorX), Float.valueOf(anchorY) };
    } else {
      // Null unless both coordinates have expressions; AdjustableIcon treats null as centred.
      return null;
    }
  }

  public SldValueExpression getOpacityProperty() {
    return opacityProperty;
  }

  public SldValueExpression getSizeProperty() {
    return sizeProperty;
  }

  public SldValueExpression getRotationProperty() {
    return rotationProperty;
  }

  public float getOutlineWidth(Object aFeature) {
    float width = 2.0f;
    SldValueExpression sizeExpression = getSizeProperty();
    if (sizeExpression != null) {
      // Reads the same size expression as getSize but falls back to 2 instead of 16, and returns 2
      // rather than -1 when there is no expression.
      width = SldValueParser.toFloat(sizeExpression.evaluateText(aFeature), 2.0f);
    }
    return width;
  }

  public int getChildCount() {
    return children.size();
  }

  public PointOrLineLabels getChild(int aIndex) {
    return children.get(aIndex);
  }

}
