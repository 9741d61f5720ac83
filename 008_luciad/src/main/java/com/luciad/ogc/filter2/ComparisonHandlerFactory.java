/*
 * Links the binary comparison XML type to the BinaryComparison class, and hands the registry a new
 * ComparisonHandler2 for each element of that type.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.support.Binder;
import com.luciad.format.xml.support.HandlerRegistry;
import com.luciad.ogc.filter.BinaryComparison;

/**
 * A factory for a ComparisonHandler2 instance.
 */
class ComparisonHandlerFactory implements ElementParser {
  /**
   * A new handler is created on each call, and it is bound to the given registry, context, binder
   * and property name.
   */
  @Override
  public ElementHandler parse(HandlerRegistry type, HandlerContext parent, Binder binder, QName2 propertyName) {
    return new ComparisonHandler2(type, parent, binder, propertyName);
  }

  @Override
  public Class getJavaClass() {
    return BinaryComparison.class;
  }

  /**
   * Matched against the binary comparison type name.
   */
  @Override
  public QName2 getQName() {
    return FilterConstants.BINARY_COMPARISON_OP_TYPE;
  }
}
