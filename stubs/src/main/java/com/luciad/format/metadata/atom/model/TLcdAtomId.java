/* Stand-in for the core SDK class TLcdAtomId, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;
import java.net.URI;

/**
 * An Atom identifier.
 */
public class TLcdAtomId extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty ID_PROPERTY = TLcdAtomDataTypes.id.getDeclaredProperty("value");

  public TLcdAtomId() {
    this(TLcdAtomDataTypes.id);
  }

  public TLcdAtomId(TLcdDataType aType) {
    super(aType);
  }

  public TLcdAtomId(URI aId) {
    this();
    setId(aId);
  }

  public URI getId() {
    return (URI) getValue(ID_PROPERTY);
  }

  public void setId(URI aValue) {
    setValue(ID_PROPERTY, aValue);
  }
}
