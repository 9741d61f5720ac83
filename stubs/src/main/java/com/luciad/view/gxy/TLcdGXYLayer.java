/* Stand-in for the core SDK class com.luciad.view.gxy.TLcdGXYLayer, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.model.ILcdModel;

/**
 * A layer over a model whose objects are painted by the painter (and labelled by the label
 * painter) that the providers give for them.
 */
public class TLcdGXYLayer implements ILcdGXYLayer {

  private final ILcdModel fModel;
  private ILcdGXYPainterProvider<?> fPainterProvider;
  private ILcdGXYLabelPainterProvider<?> fLabelPainterProvider;

  public TLcdGXYLayer(ILcdModel aModel) {
    fModel = aModel;
  }

  @Override
  public ILcdModel getModel() {
    return fModel;
  }

  public void setGXYPainterProvider(ILcdGXYPainterProvider<?> aPainterProvider) {
    fPainterProvider = aPainterProvider;
  }

  public void setGXYLabelPainterProvider(ILcdGXYLabelPainterProvider<?> aLabelPainterProvider) {
    fLabelPainterProvider = aLabelPainterProvider;
  }

  @Override
  public ILcdGXYPainter getGXYPainter(Object aObject) {
    return fPainterProvider != null ? fPainterProvider.getGXYPainter(aObject) : null;
  }

  @Override
  public ILcdGXYLabelPainter getGXYLabelPainter(Object aObject) {
    return fLabelPainterProvider != null ? fLabelPainterProvider.getGXYLabelPainter(aObject) : null;
  }
}
