/* Stand-in for the core SDK interface ILinDataObjectTransformation, written from its callers in this project. */
package com.luciad.internal.datamodel.transformation;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;

/**
 * A transformation of data objects that can tell which target property a source property is
 * transformed into.
 */
public interface ILinDataObjectTransformation extends ILcdObjectTransformation {

  /**
   * @return the property of the target type that receives the value of the given source property,
   *         or null when there is none
   */
  TLcdDataProperty getTargetProperty(TLcdDataProperty aSourceProperty);
}
