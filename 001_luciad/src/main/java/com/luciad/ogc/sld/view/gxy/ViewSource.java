package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.GXYLabelPainterProvider;

/**
 * Package private {@link SldPainterFactory} that always returns the provider it was created with.
 */
class ViewSource extends SldPainterFactory {

  private final GXYLabelPainterProvider view;

  ViewSource(GXYLabelPainterProvider aView) {
    view = aView;
  }

  @Override
  protected GXYLabelPainterProvider newLabelProvider() {
    // Returns the same provider on every call instead of creating a new one.
    return view;
  }
}
