/* Stand-in for the core SDK class TLcdGML32AbstractTimeGeometricPrimitive, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * Base class of GML 3.2 time instants and periods.
 */
public class TLcdGML32AbstractTimeGeometricPrimitive extends TLcdDataObject {

  public TLcdGML32AbstractTimeGeometricPrimitive(TLcdDataType aType) {
    super(aType);
  }

  public String getId() {
    return (String) getValue("id");
  }

  public void setId(String aId) {
    setValue("id", aId);
  }
}
