/*
 * Declares a final class with no fields or methods, which other classes cannot instantiate.
 */
package com.luciad.internal.ogc.constants;

public final class EmptyHolder {

  private EmptyHolder() {
  }
}
