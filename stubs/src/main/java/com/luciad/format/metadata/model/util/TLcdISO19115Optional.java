/* Stand-in for the core SDK class TLcdISO19115Optional, written from its callers in this project. */
package com.luciad.format.metadata.model.util;

/**
 * An ISO 19115 value that may be missing: it holds a value object or nothing.
 */
public class TLcdISO19115Optional<T> {

  private T fValueObject;

  public TLcdISO19115Optional(T aValueObject) {
    fValueObject = aValueObject;
  }

  public T getValueObject() {
    return fValueObject;
  }
}
