/* Stand-in for the core SDK class TLcdAtomFeed, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.metadata.atom.ALinAtomElement;
import java.util.List;

/**
 * An Atom feed. Foreign content goes in its any list.
 */
public class TLcdAtomFeed extends ALinAtomElement {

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
  public List<TLcdAtomEntry> getEntries() {
    return (List<TLcdAtomEntry>) getValue(ENTRIES_PROPERTY);
  }
}
