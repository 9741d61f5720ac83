package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.reference.ILcdGeoReference;

/**
 * Helpers of the filter 1.1 decoder library, used by the evaluator.
 */
public final class FilterDecoderLibrary {

  private FilterDecoderLibrary() {
  }

  /**
   * Returns the reference a decoded GML geometry carries in its "srs" property, or null for a null
   * object, a type without that property, or a value that is not a geo reference.
   */
  public static ILcdGeoReference getSrsReference(ILcdDataObject aGeometry) {
    if (aGeometry != null) {
      TLcdDataProperty srsReferenceProperty = aGeometry.getDataType().getProperty("srs");
      if (srsReferenceProperty != null) {
        Object existingValue = aGeometry.getValue(srsReferenceProperty);
        if (existingValue instanceof ILcdGeoReference) {
          return (ILcdGeoReference) existingValue;
        }
      }
    }
    return null;
  }
}
