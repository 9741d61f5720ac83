/* Stand-in for the core SDK interface ILcdDataPropertyTransformation, written from its callers in this project. */
package com.luciad.datamodel.transformation;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;

import java.util.Map;

/** Fills the target object from one property of the source object, in whatever way it needs. */
public interface ILcdDataPropertyTransformation {

  /**
   * @param aDataObject    the source object
   * @param aDataProperty  the source property
   * @param aForwardValue  the value of that property in the source object
   * @param aBackwardValue the target object being built
   * @param aExtraInfo     information shared by the transformations of one run
   */
  void transform(ILcdDataObject aDataObject, TLcdDataProperty aDataProperty, Object aForwardValue, Object aBackwardValue,
                 Map<Object, Object> aExtraInfo);
}
