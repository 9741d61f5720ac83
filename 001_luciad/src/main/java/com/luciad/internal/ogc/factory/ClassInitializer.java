/*
 * A package-private class that cannot be instantiated; its static initialize() method does
 * nothing.
 */
package com.luciad.internal.ogc.factory;

class ClassInitializer {

  private ClassInitializer() {
  }

  static void initialize() {
    // Empty
  }
}
