/* Stand-in for the core SDK class TLcdAtomPerson, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;
import java.net.URI;
import java.util.List;

/**
 * An Atom person construct (author, contributor).
 */
public class TLcdAtomPerson extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty NAMES_PROPERTY = TLcdAtomDataTypes.person.getDeclaredProperty("name");

  public TLcdAtomPerson() {
    this(TLcdAtomDataTypes.person);
  }

  public TLcdAtomPerson(TLcdDataType aType) {
    super(aType);
  }

  public TLcdAtomPerson(String aName) {
    this();
    getNames().add(aName);
  }

  @SuppressWarnings("unchecked")
  public List<String> getNames() {
    return (List<String>) getValue(NAMES_PROPERTY);
  }
}
