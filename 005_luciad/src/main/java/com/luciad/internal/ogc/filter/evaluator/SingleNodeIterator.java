/*
 * Passes one node, the object last given to setObject and possibly null, to the callback once per
 * iterate call.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.util.ILcdFunction;

final class SingleNodeIterator implements NodeIterator {
  private Object object;

  @Override
  public void iterate(ILcdFunction callback) {
    callback.applyOn(object);
  }

  public void setObject(Object aObject) {
    object = aObject;
  }
}
