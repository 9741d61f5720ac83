/* Stand-in for the core SDK class TLcdISO19118Property, written from its callers in this project. */
package com.luciad.format.metadata.model.util;

/**
 * An ISO 19118 property wrapper around an embedded object.
 */
public class TLcdISO19118Property<T> {

  private T fEmbeddedObject;

  public TLcdISO19118Property(T aEmbeddedObject) {
    fEmbeddedObject = aEmbeddedObject;
  }

  public T getEmbeddedObject() {
    return fEmbeddedObject;
  }
}
