/*
 * Maps the six type codes 1 to 6 of a BinaryComparison to element names and registers itself as
 * the BinaryComparison mapping when constructed.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.internal.ogc.mapping.QNameMapping;
import com.luciad.ogc.filter.BinaryComparison;

class LogicalTypeCodec extends QNameMapping<BinaryComparison> {
  LogicalTypeCodec() {
    // The instance is registered before its codes are added, and the mapTypeCode calls below act
    // on that same instance.
    QNameMapping.registerMapping(BinaryComparison.class, this);
    mapTypeCode(1, FilterNames.COMPARISON_CODE_1_ELEMENT);
    mapTypeCode(3, FilterNames.COMPARISON_CODE_3_ELEMENT);
    mapTypeCode(5, FilterNames.COMPARISON_CODE_5_ELEMENT);
    mapTypeCode(4, FilterNames.COMPARISON_CODE_4_ELEMENT);
    mapTypeCode(6, FilterNames.COMPARISON_CODE_6_ELEMENT);
    mapTypeCode(2, FilterNames.COMPARISON_CODE_2_ELEMENT);
  }

  protected int readType(BinaryComparison pObject) {
    return pObject.getType();
  }

  protected void writeType(BinaryComparison pObject, int pTypeCode) {
    pObject.setType(pTypeCode);
  }

  /**
   * Object-typed hook that casts to BinaryComparison and delegates to writeType; any other type
   * fails with ClassCastException.
   */
  protected void setTypeCode(Object pObject, int pTypeCode) {
    writeType((BinaryComparison) pObject, pTypeCode);
  }

  protected int getTypeCode(Object pObject) {
    return readType((BinaryComparison) pObject);
  }
}
