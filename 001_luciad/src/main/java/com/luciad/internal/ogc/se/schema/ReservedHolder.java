/*
 * Empty final class; its private constructor prevents any instances.
 */
package com.luciad.internal.ogc.se.schema;

public final class ReservedHolder {

  private ReservedHolder() {
  }

}
