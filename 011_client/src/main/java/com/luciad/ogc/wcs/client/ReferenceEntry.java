/*
 * Immutable pair of a model reference and the CRS name it was resolved from; the name is what
 * requests send as bounding box and response CRS.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.model.ILcdModelReference;

class ReferenceEntry {

  public final ILcdModelReference modelReference;
  public final String crsName;

  ReferenceEntry(ILcdModelReference modelReference, String crsName) {
    this.modelReference = modelReference;
    this.crsName = crsName;
  }
}
