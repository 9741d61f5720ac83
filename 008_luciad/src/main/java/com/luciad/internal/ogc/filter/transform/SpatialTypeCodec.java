/*
 * Maps the eight type codes 1 to 8 of a BinarySpatial to element names and registers itself as the
 * BinarySpatial mapping when constructed.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.internal.ogc.mapping.QNameMapping;
import com.luciad.ogc.filter.BinarySpatial;

class SpatialTypeCodec extends QNameMapping<BinarySpatial> {
  SpatialTypeCodec() {
    QNameMapping.registerMapping(BinarySpatial.class, this);
    mapTypeCode(7, FilterNames.SPATIAL_CODE_7_ELEMENT);
    mapTypeCode(2, FilterNames.SPATIAL_CODE_2_ELEMENT);
    mapTypeCode(1, FilterNames.SPATIAL_CODE_1_ELEMENT);
    mapTypeCode(8, FilterNames.SPATIAL_CODE_8_ELEMENT);
    mapTypeCode(5, FilterNames.SPATIAL_CODE_5_ELEMENT);
    mapTypeCode(3, FilterNames.SPATIAL_CODE_3_ELEMENT);
    mapTypeCode(6, FilterNames.SPATIAL_CODE_6_ELEMENT);
    mapTypeCode(4, FilterNames.SPATIAL_CODE_4_ELEMENT);
  }

  protected int readType(BinarySpatial pObject) {
    return pObject.getType();
  }

  protected void writeType(BinarySpatial pObject, int pTypeCode) {
    pObject.setType(pTypeCode);
  }

  /**
   * Object-typed hook that casts to BinarySpatial and stores the code with writeType; a different
   * type fails with ClassCastException.
   */
  protected void setTypeCode(Object pObject, int pTypeCode) {
    writeType((BinarySpatial) pObject, pTypeCode);
  }

  /**
   * Reads the code through readType after the same cast, so it fails in the same way for other
   * types.
   */
  protected int getTypeCode(Object pObject) {
    return readType((BinarySpatial) pObject);
  }
}
