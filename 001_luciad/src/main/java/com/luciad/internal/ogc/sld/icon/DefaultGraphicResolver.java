package com.luciad.internal.ogc.sld.icon;

import com.luciad.ogc.sld.style.G;
import com.luciad.ogc.sld.style.Z;
import com.luciad.ogc.sld.style.aT;

/**
 * Routes both renderer kinds back to GraphicFactory. It holds no state, so a single shared
 * instance serves every caller.
 */
final class DefaultGraphicResolver implements RendererFactory {
  @Override
  public com.luciad.ogc.sld.view.gxy.f createCoverageRenderer(aT aStroke, G aParent, com.luciad.ogc.sld.view.gxy.h aStyleFactory) {
    return GraphicFactory.createStyledLayer(aStroke, aParent, aStyleFactory);
  }

  @Override
  public com.luciad.ogc.sld.view.gxy.f createPointRenderer(Z aFill, com.luciad.ogc.sld.view.gxy.h aStyleFactory) {
    return GraphicFactory.createLayer(aFill, aStyleFactory);
  }

}
