/*
 * A consumer that keeps the value it receives and returns false, so the step chain stops after the
 * first result.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.util.ObjectFunction;

class ResultCapturer implements ObjectFunction {
  private Object result;

  Object getResult() {
    return this.result;
  }

  @Override
  public boolean applyOn(Object pO) throws IllegalArgumentException {
    this.result = pO;
    return false;
  }
}
