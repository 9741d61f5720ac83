/*
 * Enumerates exactly one element, the model's coverageLayer, read when nextElement is called;
 * after that first call hasMoreElements returns false.
 */
package com.luciad.ogc.wcs.client;

import java.util.Enumeration;

class SingleElementEnumeration implements Enumeration {
  private boolean consumed;
  final WcsCoverageModel model;

  SingleElementEnumeration(WcsCoverageModel model) {
    this.model = model;
    this.consumed = false;
  }

  @Override
  public boolean hasMoreElements() {
    return !consumed;
  }

  @Override
  public Object nextElement() {
    consumed = true;
    return model.coverageLayer;
  }
}
