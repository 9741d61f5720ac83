/*
 * Maps the integer type codes 1 to 4 of a BinaryOperator to element names, and registers itself as
 * the mapping for BinaryOperator when constructed.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.internal.ogc.mapping.QNameMapping;
import com.luciad.ogc.filter.BinaryOperator;

class BinaryOperatorTypeCodec extends QNameMapping<BinaryOperator> {
  BinaryOperatorTypeCodec() {
    // Registration runs in the constructor, so the mapping exists only once an instance has been
    // created.
    QNameMapping.registerMapping(BinaryOperator.class, this);
    mapTypeCode(1, FilterNames.OPERATOR_CODE_1_ELEMENT);
    mapTypeCode(4, FilterNames.OPERATOR_CODE_4_ELEMENT);
    mapTypeCode(3, FilterNames.OPERATOR_CODE_3_ELEMENT);
    mapTypeCode(2, FilterNames.OPERATOR_CODE_2_ELEMENT);
  }

  protected int readType(BinaryOperator pObject) {
    return pObject.getType();
  }

  protected void writeType(BinaryOperator pObject, int pTypeCode) {
    pObject.setType(pTypeCode);
  }

  /**
   * Object-typed hook that casts to BinaryOperator and delegates to writeType; any other object
   * fails with ClassCastException.
   */
  protected void setTypeCode(Object pObject, int pTypeCode) {
    writeType((BinaryOperator) pObject, pTypeCode);
  }

  protected int getTypeCode(Object pObject) {
    return readType((BinaryOperator) pObject);
  }
}
