/*
 * Default RendererFactory that passes both requests on to GraphicFactory. Coverage strokes go to
 * createStyledLayer, which picks a stroke, icon or fill painter. Point fills go to createLayer,
 * which returns null for a null fill.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;

final class DefaultGraphicResolver implements RendererFactory {
  @Override
  public Renderer createCoverageRenderer(Stroke2 aStroke, SldElementBase aParent, StyleContext aStyleFactory) {
    return GraphicFactory.createStyledLayer(aStroke, aParent, aStyleFactory);
  }

  @Override
  public Renderer createPointRenderer(CssFillStyle aFill, StyleContext aStyleFactory) {
    return GraphicFactory.createLayer(aFill, aStyleFactory);
  }

}
