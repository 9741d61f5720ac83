/*
 * Renders the first external graphic of an SLD graphic as a colored stroke. createPainter
 * evaluates the line width and color for a domain object and returns a ColoredStrokePainter whose
 * stroke follows the mark's single literal name. prepare keeps that painter in a field until
 * finish restores the Graphics and clears it, so the two must be called in pairs.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.internal.ogc.sld.label.PointStyle;
import com.luciad.internal.ogc.sld.label.StyleResolver;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.ILcdCloneable;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;

/**
 * LayerPainterFactory implementation that paints with a colored stroke derived from the name of the first mark.
 */
class StrokeIconPainter implements LayerPainterFactory, Renderer, ILcdCloneable {
  static final BasicStroke DEFAULT_STROKE = new BasicStroke(1.0f);

  private Mark markDefinition;
  private StyleResolver colorFunction;
  private PointStyle strokeWidthFunction;

  private LayerPainter painter;

  StrokeIconPainter(Graphic aGraphic, StyleContext aStyleContext) {
    // The graphic must have at least one external graphic; later ones are not read.
    markDefinition = aGraphic.getExternalGraphicAt(0);

    final CssFillStyle lAnchor = markDefinition.getAnchor();
    if (lAnchor != null) {
      colorFunction = new StyleResolver(lAnchor, aStyleContext);
    }
    strokeWidthFunction = new PointStyle(aGraphic, aStyleContext);
  }

  public Graphics prepare(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject) {
    painter = createPainter(aStyleDomainObject, null);
    return painter.prepare(aGraphics);
  }

  public void finish(Graphics aGraphics, int aRecursionCount, Object aStyleDomainObject) {
    if (painter != null) {
      painter.finish(aGraphics);
      painter = null;
    }
  }

  private Color colorFor(Object aStyleDomainObject) {
    if (colorFunction != null) {
      return colorFunction.createFillColor(aStyleDomainObject);
    } else {
      // Black is used when the mark has no anchor, because no color function was built.
      return Color.black;
    }
  }

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + this.getClass().getName());
    }
  }

  public LayerPainter createPainter(Object aStyleDomainObject, ILcdGXYContext aLocation) {
    // A name that is not a single literal string becomes null. findSingleName also requires the
    // mark's unit to be non-null.
    final Object lNameObject = MarkUtils.findSingleName(markDefinition).orElse(null);
    final float lLineWidth = strokeWidthFunction.getOutlineWidth(aStyleDomainObject);
    final Color lColor = colorFor(aStyleDomainObject);
    return new ColoredStrokePainter((String)lNameObject, lLineWidth, lColor);
  }
}
