package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.icon.LayerPainter;
import com.luciad.internal.ogc.sld.icon.LayerPainterFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.ILcdCloneable;
import com.luciad.view.gxy.ILcdGXYContext;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Builds a FillPainter per object from the fill and fill-opacity of the CSS style. The painter
 * from prepare is kept until finish, so the two calls must be paired.
 */
public class FillPainterFactory implements LayerPainterFactory, Renderer, ILcdCloneable {

  /**
   * Used by FillPainter when there is no colour or no saved paint.
   */
  static final Color defaultColor = new Color(80, 80, 80);
  private StyleResolver resolver;
  private LayerPainter painter;

  public FillPainterFactory(CssFillStyle cssStyle, StyleContext context) {
    resolver = new StyleResolver(cssStyle, context);
  }

  @Override
  public Graphics prepare(Graphics aGraphics, int aLayerDepth, Object object) {
    // No view context is passed, so the colour depends only on the object.
    painter = createPainter(object, null);
    return painter.prepare(aGraphics);
  }

  // From Renderer
  @Override
  public void finish(Graphics aGraphics, int aLayerDepth, Object object) {
    if (painter != null) {
      painter.finish(aGraphics);
      // Cleared so that a finish without a matching prepare does nothing.
      painter = null;
    }
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy, so the clone shares the resolver and any painter between prepare and finish.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for class " + getClass().getName());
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
    Color fillColor = resolver.createFillColor(aObject);

    return new FillPainter(fillColor);
  }

}
