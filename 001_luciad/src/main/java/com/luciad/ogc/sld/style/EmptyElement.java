/*
 * Abstract TLcdDataObject base, defaulting to SldDataTypes.overlapBehaviorType, that declares no
 * properties of its own.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

abstract class EmptyElement extends TLcdDataObject {

  public EmptyElement() {
    this(SldDataTypes.overlapBehaviorType);
  }

  public EmptyElement(TLcdDataType aType) {
    super(aType);
  }
}
