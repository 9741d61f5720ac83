/*
 * One-method source of a built result; StyleBuilder and FilterRuleBuilder chain through it.
 */
package com.luciad.internal.ogc.sld.builder;

/*package*/ interface Producer<T> {
  T build();
}
