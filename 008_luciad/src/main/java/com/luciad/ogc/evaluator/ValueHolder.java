/*
 * Holds one replaceable value and hands it to the visitor once on each iterate call. The value is
 * whatever was last set, or null before any setValue.
 */
package com.luciad.ogc.evaluator;

import com.luciad.util.ObjectFunction;

class ValueHolder implements Visitable {

  private Object value;

  public void setValue(Object value) {
    this.value = value;
  }

  @Override
  public void iterate(ObjectFunction visitor) {
    visitor.applyOn(value);
  }
}
