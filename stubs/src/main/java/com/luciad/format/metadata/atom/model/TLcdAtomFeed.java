/* Stand-in for the core SDK class TLcdAtomFeed, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * An Atom feed. Foreign content goes in its any list.
 */
public class TLcdAtomFeed extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty IDS_PROPERTY = TLcdAtomDataTypes.feed.getDeclaredProperty("id");
  public static final TLcdDataProperty TITLES_PROPERTY = TLcdAtomDataTypes.feed.getDeclaredProperty("title");
  public static final TLcdDataProperty UPDATED_PROPERTY = TLcdAtomDataTypes.feed.getDeclaredProperty("updated");
  public static final TLcdDataProperty AUTHORS_PROPERTY = TLcdAtomDataTypes.feed.getDeclaredProperty("author");
  public static final TLcdDataProperty LINKS_PROPERTY = TLcdAtomDataTypes.feed.getDeclaredProperty("link");
  public static final TLcdDataProperty ENTRIES_PROPERTY = TLcdAtomDataTypes.feed.getDeclaredProperty("entry");
  public static final TLcdDataProperty ANY_PROPERTY = TLcdAtomDataTypes.feed.getDeclaredProperty("any");

  public TLcdAtomFeed() {
    this(TLcdAtomDataTypes.feed);
  }

  public TLcdAtomFeed(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomId> getIds() {
    return (List<TLcdAtomId>) getValue(IDS_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomText> getTitles() {
    return (List<TLcdAtomText>) getValue(TITLES_PROPERTY);
  }

  public TLcdAtomDateTime getUpdated() {
    return (TLcdAtomDateTime) getValue(UPDATED_PROPERTY);
  }

  public void setUpdated(TLcdAtomDateTime aValue) {
    setValue(UPDATED_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomPerson> getAuthors() {
    return (List<TLcdAtomPerson>) getValue(AUTHORS_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomLink> getLinks() {
    return (List<TLcdAtomLink>) getValue(LINKS_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomEntry> getEntries() {
    return (List<TLcdAtomEntry>) getValue(ENTRIES_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<Object> getAny() {
    return (List<Object>) getValue(ANY_PROPERTY);
  }
}
