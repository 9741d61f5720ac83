/*
 * Maps the type codes 1 and 2 of a BinaryLogic to element names and registers itself as the
 * BinaryLogic mapping when constructed.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.internal.ogc.mapping.QNameMapping;
import com.luciad.ogc.filter.BinaryLogic;

class ExpressionTypeCodec extends QNameMapping<BinaryLogic> {
  ExpressionTypeCodec() {
    QNameMapping.registerMapping(BinaryLogic.class, this);
    mapTypeCode(1, FilterNames.LOGIC_CODE_1_ELEMENT);
    mapTypeCode(2, FilterNames.LOGIC_CODE_2_ELEMENT);
  }

  protected int readType(BinaryLogic pObject) {
    return pObject.getType();
  }

  protected void writeType(BinaryLogic pObject, int pTypeCode) {
    pObject.setType(pTypeCode);
  }

  /**
   * Casts to BinaryLogic and stores the code through writeType; an object of another type fails
   * with ClassCastException.
   */
  protected void setTypeCode(Object pObject, int pTypeCode) {
    writeType((BinaryLogic) pObject, pTypeCode);
  }

  protected int getTypeCode(Object pObject) {
    return readType((BinaryLogic) pObject);
  }
}
