/*
 * Gives index-based access to a property-filtered model whose delegate is integer-indexed; each
 * query casts the delegate back and forwards to it.
 */
package com.luciad.ogc.wfs;

import com.luciad.model.ILcdIntegerIndexedModel;

class FilteredIntegerModel extends PropertyFilteredModel implements ILcdIntegerIndexedModel {
  public FilteredIntegerModel(ILcdIntegerIndexedModel aModel, int[] aFeatureIndices) {
    super(aModel, aFeatureIndices);
  }

  public FilteredIntegerModel(ILcdIntegerIndexedModel aModel, String[] aPropertyNames) {
    super(aModel, aPropertyNames);
  }

  @Override
  public int size() {
    return ((ILcdIntegerIndexedModel) getDelegateModel()).size();
  }

  @Override
  public Object elementAt(int aIndex) {
    // Unlike elements(), this returns the unfiltered element held by the delegate.
    return ((ILcdIntegerIndexedModel) getDelegateModel()).elementAt(aIndex);
  }

  @Override
  public int indexOf(Object aObject) {
    return ((ILcdIntegerIndexedModel) getDelegateModel()).indexOf(aObject);
  }
}
