/* Stand-in for the core SDK class TLcdAtomCategory, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;

/**
 * An Atom category.
 */
public class TLcdAtomCategory extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty TERM_PROPERTY = TLcdAtomDataTypes.category.getDeclaredProperty("term");
  public static final TLcdDataProperty SCHEME_PROPERTY = TLcdAtomDataTypes.category.getDeclaredProperty("scheme");

  public TLcdAtomCategory() {
    this(TLcdAtomDataTypes.category);
  }

  public TLcdAtomCategory(TLcdDataType aType) {
    super(aType);
  }

  public TLcdAtomCategory(String aTerm) {
    this();
    setTerm(aTerm);
  }

  public String getTerm() {
    return (String) getValue(TERM_PROPERTY);
  }

  public void setTerm(String aValue) {
    setValue(TERM_PROPERTY, aValue);
  }
}
