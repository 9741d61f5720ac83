/*
 * Applies a raster symbolizer's style to a RasterPainter. Opacity, contrast and imaging parameters
 * come from one RasterStyler built per symbolizer and context.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.icon.RasterStyler;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.imaging.operator.ImagingParameters;
import java.util.WeakHashMap;
import com.luciad.view.gxy.painter.RasterPainter;

class PainterStyleApplier {
  /**
   * Weak keys let a cached entry go once its object is no longer strongly referenced elsewhere.
   */
  private final WeakHashMap<Object, ImagingParameters> paintCache = new WeakHashMap<Object, ImagingParameters>();

  private RasterStyler styleProvider;

  public PainterStyleApplier(RasterSymbolizer aRasterSymbolizer, StyleContext context) {
    styleProvider = new RasterStyler(aRasterSymbolizer, context);
  }

  public void applyStyle(RasterPainter aAWTPainter, Object aObject) {
    aAWTPainter.setOpacity(styleProvider.getFactor(aObject));
    aAWTPainter.setContrast(styleProvider.getOpacity());
    aAWTPainter.setUseStyle(true);

    ImagingParameters params = paintCache.get(aObject);
    if (params == null) {
      params = styleProvider.buildParameters(aObject);
      // A null result is not cached, so it is built again on each call.
      if (params != null) {
        paintCache.put(aObject, params);
      }
    }
    // The identity check skips setting the parameters again when the painter already holds the
    // cached instance.
    if (params != null && aAWTPainter.getPaintParameters() != params) {
      aAWTPainter.setPaintParameters(params);
    }
  }
}
