/*
 * Holds no members; the private constructor prevents any instances.
 */
package com.luciad.internal.ogc.se.schema;

public final class Ows8Helpers {

  private Ows8Helpers() {
  }

}
