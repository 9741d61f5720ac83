package com.luciad.ogc.evaluator;

import com.luciad.util.ObjectFunction;

/**
 * This consumer captures the value it is given and stops the iteration.
 */
class LastValueCapture implements ObjectFunction {
  private Object lastValue;

  /**
   * Stays null when no value was delivered.
   */
  public Object getLastValue() {
    return lastValue;
  }

  @Override
  public boolean applyOn(Object aFeature) throws IllegalArgumentException {
    lastValue = aFeature;
    // Returning false ends the traversal, so the value kept is the first one delivered.
    return false;
  }
}
