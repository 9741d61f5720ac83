/* Shared part of the stand-ins of the core SDK classes TLcdAtomEntry and TLcdAtomFeed, written from their callers in this project. */
package com.luciad.internal.format.metadata.atom;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.atom.model.TLcdAtomId;
import com.luciad.format.metadata.atom.model.TLcdAtomText;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * An Atom entry or feed: ids, titles and foreign content (the any list) are read by property name.
 */
public abstract class ALinAtomElement extends TLcdDataObject implements ILcdCloneable {

  protected ALinAtomElement(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomId> getIds() {
    return (List<TLcdAtomId>) getValue("id");
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomText> getTitles() {
    return (List<TLcdAtomText>) getValue("title");
  }

  @SuppressWarnings("unchecked")
  public List<Object> getAny() {
    return (List<Object>) getValue("any");
  }
}
