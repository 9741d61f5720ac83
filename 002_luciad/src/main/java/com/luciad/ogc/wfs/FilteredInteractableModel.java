package com.luciad.ogc.wfs;

import com.luciad.internal.model.ILinInteractable;
import com.luciad.model.ILcdModel;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdFunction;

class FilteredInteractableModel extends PropertyFilteredModel implements ILinInteractable {
  public FilteredInteractableModel(ILcdModel aModel, int[] aFeatureIndices) {
    super(aModel, aFeatureIndices);
  }

  public FilteredInteractableModel(ILcdModel aModel, String[] aPropertyNames) {
    super(aModel, aPropertyNames);
  }

  /**
   * The delegate must implement ILinInteractable; elements reach aFunction unfiltered.
   */
  @Override
  public void applyOnElements(ILcdFunction aFunction) {
    ((ILinInteractable) getDelegateModel()).applyOnElements(aFunction);
  }

  /**
   * The delegate must implement ILcdBounded.
   */
  public ILcdBounds getBounds() {
    return ((ILcdBounded) getDelegateModel()).getBounds();
  }
}
