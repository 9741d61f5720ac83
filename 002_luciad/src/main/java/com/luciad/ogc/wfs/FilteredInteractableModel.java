/*
 * Makes a property-filtered model interactable by running a function over the filtered elements
 * and reporting the delegate's bounds.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.model.ILinInteractable;
import com.luciad.model.ILcdModel;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdFunction;

import java.util.Enumeration;

class FilteredInteractableModel extends PropertyFilteredModel implements ILinInteractable {
  public FilteredInteractableModel(ILcdModel aModel, int[] aFeatureIndices) {
    super(aModel, aFeatureIndices);
  }

  public FilteredInteractableModel(ILcdModel aModel, String[] aPropertyNames) {
    super(aModel, aPropertyNames);
  }

  /**
   * Elements reach aFunction as elements() gives them, with the properties filtered.
   */
  @Override
  public void applyOnElements(ILcdFunction aFunction) {
    Enumeration elements = elements();
    // The loop condition both fetches and applies, so the body is empty; iteration stops at the
    // first element for which the function returns false.
    while (elements.hasMoreElements() && aFunction.applyOn(elements.nextElement())) {
    }
  }

  public ILcdBounds getBounds() {
    // Assumes the delegate implements ILcdBounded; if it does not, this throws ClassCastException.
    return ((ILcdBounded) getDelegateModel()).getBounds();
  }
}
