/*
 * Maps the type codes 1 and 2 of a DistanceBuffer to element names and registers itself as the
 * DistanceBuffer mapping when constructed.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.internal.ogc.mapping.QNameMapping;
import com.luciad.ogc.filter.DistanceBuffer;

class IdTypeCodec extends QNameMapping<DistanceBuffer> {

  IdTypeCodec() {
    QNameMapping.registerMapping(DistanceBuffer.class, this);
    mapTypeCode(2, FilterNames.DISTANCE_CODE_2_ELEMENT);
    mapTypeCode(1, FilterNames.DISTANCE_CODE_1_ELEMENT);
  }

  protected int readType(DistanceBuffer pObject) {
    return pObject.getType();
  }

  protected void writeType(DistanceBuffer pObject, int pTypeCode) {
    pObject.setType(pTypeCode);
  }

  protected void setTypeCode(Object pObject, int pTypeCode) {
    writeType((DistanceBuffer) pObject, pTypeCode);
  }

  /**
   * Casts to DistanceBuffer and reads the code through readType; any other type fails with
   * ClassCastException.
   */
  protected int getTypeCode(Object pObject) {
    return readType((DistanceBuffer) pObject);
  }
}
