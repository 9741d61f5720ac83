/* Stand-in for the core SDK class com.luciad.view.gxy.TLcdGXYContext, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.ILcd2DEditablePoint;
import com.luciad.transformation.ILcdModelXYWorldTransformation;

/**
 * The context of a view and a layer. Model coordinates are taken as world coordinates (the
 * stand-in view has no map projection: lon/lat and x/y models are drawn as they are).
 */
public class TLcdGXYContext implements ILcdGXYContext {

  private static final ILcdModelXYWorldTransformation IDENTITY = new ILcdModelXYWorldTransformation() {
    @Override
    public void modelToWorld(ILcdPoint aModelPoint, ILcd2DEditablePoint aWorldPointSFCT) {
      aWorldPointSFCT.move2D(aModelPoint.getX(), aModelPoint.getY());
    }
  };

  private final ILcdGXYView fView;
  private final ILcdGXYLayer fLayer;
  private int fX;
  private int fY;
  private int fDeltaX;
  private int fDeltaY;

  public TLcdGXYContext(ILcdGXYView aView, ILcdGXYLayer aLayer) {
    fView = aView;
    fLayer = aLayer;
  }

  @Override
  public ILcdGXYView getGXYView() {
    return fView;
  }

  @Override
  public ILcdGXYLayer getGXYLayer() {
    return fLayer;
  }

  @Override
  public ILcdGXYViewXYWorldTransformation getGXYViewXYWorldTransformation() {
    return fView.getWorldTransformation();
  }

  @Override
  public ILcdModelXYWorldTransformation getModelToWorldTransformation() {
    return IDENTITY;
  }

  @Override
  public int getX() {
    return fX;
  }

  @Override
  public int getY() {
    return fY;
  }

  @Override
  public int getDeltaX() {
    return fDeltaX;
  }

  @Override
  public int getDeltaY() {
    return fDeltaY;
  }
}
