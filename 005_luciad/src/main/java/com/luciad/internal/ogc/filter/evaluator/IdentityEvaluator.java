package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

/**
 * An evaluator that returns the object that is given to it.
 */
class IdentityEvaluator implements ILcdEvaluator {

  @Override
  public Object getValue(Object aObject) {
    // Returns the argument unchanged, null included.
    return aObject;
  }
}
