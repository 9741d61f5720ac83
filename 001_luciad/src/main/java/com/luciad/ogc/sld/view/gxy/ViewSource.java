package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYLabelPainterProvider;

/**
 * Package private {@link SldPainterFactory} that always returns the provider it was created with.
 */
class ViewSource extends SldPainterFactory {

  private final ILcdGXYLabelPainterProvider view;

  ViewSource(ILcdGXYLabelPainterProvider aView) {
    view = aView;
  }

  @Override
  protected ILcdGXYLabelPainterProvider newLabelProvider() {
    // Returns the same provider on every call instead of creating a new one.
    return view;
  }
}
