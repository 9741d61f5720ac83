/* Stand-in for the core SDK class TLcdHasGeometryAnnotation, written from its callers in this project. */
package com.luciad.util;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataProperty;

/** Names the property that holds the geometry of the objects of a data type. */
public class TLcdHasGeometryAnnotation implements ILcdAnnotation {

  private final TLcdDataProperty fGeometryProperty;

  public TLcdHasGeometryAnnotation(TLcdDataProperty aGeometryProperty) {
    fGeometryProperty = aGeometryProperty;
  }

  public TLcdDataProperty getGeometryProperty() {
    return fGeometryProperty;
  }
}
