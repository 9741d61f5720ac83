/*
 * Immutable pair of an untyped bounds element and the reference entry describing the CRS it is
 * expressed in.
 */
package com.luciad.ogc.wcs.client;

class BoundsEntry {

  public final Object boundsElement;
  public final ReferenceEntry referenceEntry;

  BoundsEntry(Object boundsElement, ReferenceEntry referenceEntry) {
    this.boundsElement = boundsElement;
    this.referenceEntry = referenceEntry;
  }
}
