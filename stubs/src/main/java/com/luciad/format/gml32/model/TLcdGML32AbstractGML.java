/* Stand-in for the core SDK class TLcdGML32AbstractGML, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * Base class of GML 3.2 objects with a gml:id.
 */
public class TLcdGML32AbstractGML extends TLcdDataObject {

  public static final TLcdDataProperty ID_PROPERTY = TLcdGML32DataTypes.AbstractGMLType.getProperty("id");

  public TLcdGML32AbstractGML(TLcdDataType aType) {
    super(aType);
  }

  public String getId() {
    return (String) getValue(ID_PROPERTY);
  }

  public void setId(String aId) {
    setValue(ID_PROPERTY, aId);
  }
}
