/*
 * Abstract TLcdDataObject base whose no-argument constructor uses SldDataTypes.histogramType;
 * subclasses may pass another type.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

abstract class ElementBase extends TLcdDataObject {

  public ElementBase() {
    this(SldDataTypes.histogramType);
  }

  public ElementBase(TLcdDataType aType) {
    super(aType);
  }
}
