/*
 * Gives a PropertyFilteredModel the 2D bounds query methods by forwarding each one unchanged to
 * the wrapped model, which both constructors require to be an ILcd2DBoundsIndexedModel. Property
 * filtering reaches callers only through elements() in the superclass. The functions passed to
 * applyOnInteract2DBounds go straight to the delegate, so they receive the delegate's stored
 * objects rather than filtered copies.
 */
package com.luciad.ogc.wfs;

import com.luciad.model.ILcd2DBoundsIndexedModel;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdFunction;

class FilteredBounds2DModel extends PropertyFilteredModel implements ILcd2DBoundsIndexedModel {
  public FilteredBounds2DModel(ILcd2DBoundsIndexedModel aModel, int[] aFeatureIndices) {
    super(aModel, aFeatureIndices);
  }

  public FilteredBounds2DModel(ILcd2DBoundsIndexedModel aModel, String[] aPropertyNames) {
    super(aModel, aPropertyNames);
  }

  /**
   * The cast holds because both constructors accept only an ILcd2DBoundsIndexedModel as the
   * delegate.
   */
  protected ILcd2DBoundsIndexedModel getBoundsDelegate() {
    return (ILcd2DBoundsIndexedModel) super.getDelegateModel();
  }

  @Override
  public int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStricInteract, ILcdFunction aFunctionToApply, double aPrecisionX, double aPrecisionY) {
    return getBoundsDelegate().applyOnInteract2DBounds(aBounds, aStricInteract, aFunctionToApply, aPrecisionX, aPrecisionY);
  }

  @Override
  public int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunctionToApply, double aPrecisionX, double aPrecisionY, double aMinSizeX, double aMinSizeY, boolean aIncludePoints) {
    return getBoundsDelegate().applyOnInteract2DBounds(aBounds, aStrictInteract, aFunctionToApply, aPrecisionX, aPrecisionY, aMinSizeX, aMinSizeY, aIncludePoints);
  }

  @Override
  public ILcdBounds getBounds() {
    return getBoundsDelegate().getBounds();
  }
}
