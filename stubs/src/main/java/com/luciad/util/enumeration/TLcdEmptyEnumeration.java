/* Stand-in for the core SDK class TLcdEmptyEnumeration, written from its callers in this project. */
package com.luciad.util.enumeration;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An enumeration without elements.
 */
public final class TLcdEmptyEnumeration implements Enumeration<Object> {

  private static final TLcdEmptyEnumeration INSTANCE = new TLcdEmptyEnumeration();

  private TLcdEmptyEnumeration() {
  }

  public static TLcdEmptyEnumeration getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean hasMoreElements() {
    return false;
  }

  @Override
  public Object nextElement() {
    throw new NoSuchElementException();
  }
}
