/* Stand-in for the core SDK class TLcdAtomLink, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;

/**
 * An Atom link.
 */
public class TLcdAtomLink extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty HREF_PROPERTY = TLcdAtomDataTypes.link.getDeclaredProperty("href");
  public static final TLcdDataProperty REL_PROPERTY = TLcdAtomDataTypes.link.getDeclaredProperty("rel");
  public static final TLcdDataProperty TYPE_PROPERTY = TLcdAtomDataTypes.link.getDeclaredProperty("type");
  public static final TLcdDataProperty TITLE_PROPERTY = TLcdAtomDataTypes.link.getDeclaredProperty("title");

  public TLcdAtomLink() {
    this(TLcdAtomDataTypes.link);
  }

  public TLcdAtomLink(TLcdDataType aType) {
    super(aType);
  }

  public TLcdAtomLink(String aHref, TLcdAtomRelCode aRel) {
    this();
    setHref(aHref);
    setRel(aRel);
  }

  public void setHref(String aValue) {
    setValue(HREF_PROPERTY, aValue);
  }

  public void setRel(TLcdAtomRelCode aValue) {
    setValue(REL_PROPERTY, aValue);
  }

  public String getType() {
    return (String) getValue(TYPE_PROPERTY);
  }
}
