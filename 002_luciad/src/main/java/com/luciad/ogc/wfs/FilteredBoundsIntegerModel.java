/*
 * Adds index-based access to the bounds-filtered model: size, elementAt and indexOf go straight to
 * the wrapped model. That model must implement both ILcdIntegerIndexedModel and
 * ILcd2DBoundsIndexedModel, because the constructors cast it to the latter.
 */
package com.luciad.ogc.wfs;

import com.luciad.model.ILcd2DBoundsIndexedModel;
import com.luciad.model.ILcdIntegerIndexedModel;

class FilteredBoundsIntegerModel extends FilteredBounds2DModel implements ILcdIntegerIndexedModel {

  public FilteredBoundsIntegerModel(ILcdIntegerIndexedModel aModel, int[] aFeatureIndices) {
    super((ILcd2DBoundsIndexedModel) aModel, aFeatureIndices);
  }

  public FilteredBoundsIntegerModel(ILcdIntegerIndexedModel aModel, String[] aPropertyNames) {
    super((ILcd2DBoundsIndexedModel) aModel, aPropertyNames);
  }

  protected ILcdIntegerIndexedModel getIntegerDelegate() {
    return (ILcdIntegerIndexedModel) super.getDelegateModel();
  }

  @Override
  public int size() {
    return getIntegerDelegate().size();
  }

  @Override
  public Object elementAt(int aIndex) {
    // Returns the element as the delegate stores it, not the property-filtered form that
    // elements() yields.
    return getIntegerDelegate().elementAt(aIndex);
  }

  @Override
  public int indexOf(Object aObject) {
    return getIntegerDelegate().indexOf(aObject);
  }
}
