package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.Evaluator;

/**
 * {@link Evaluator} returning the object it is applied on.
 */
class IdentityValue implements Evaluator {

  /**
   * Evaluates to its own value.
   *
   * @param aObjectToTest  The object to test against the filter.
   * @return The given object.
   */
  @Override
  public Object evaluate( Object aObjectToTest ) {
    // Returned unchanged, even when null; RetrieverChain uses this evaluator for a null filter.
    return aObjectToTest;
  }
}
