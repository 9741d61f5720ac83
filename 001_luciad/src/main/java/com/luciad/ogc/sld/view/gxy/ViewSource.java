package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.ILcdGXYPainterProvider;

/**
 * Package private {@link SldPainterFactory} that always returns the provider it was created with.
 */
class ViewSource extends SldPainterFactory {

  private final ILcdGXYPainterProvider painterProvider;

  ViewSource(ILcdGXYPainterProvider aPainterProvider) {
    painterProvider = aPainterProvider;
  }

  @Override
  protected ILcdGXYPainterProvider newLabelProvider() {
    // Returns the same provider on every call instead of creating a new one.
    return painterProvider;
  }
}
