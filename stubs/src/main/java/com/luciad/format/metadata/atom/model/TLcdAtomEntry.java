/* Stand-in for the core SDK class TLcdAtomEntry, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.metadata.atom.ALinAtomElement;
import java.util.List;

/**
 * An Atom entry. Foreign content (Dublin Core, OWS ...) goes in its any list.
 */
public class TLcdAtomEntry extends ALinAtomElement {

  public static final TLcdDataProperty IDS_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("id");
  public static final TLcdDataProperty TITLES_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("title");
  public static final TLcdDataProperty UPDATED_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("updated");
  public static final TLcdDataProperty AUTHORS_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("author");
  public static final TLcdDataProperty CONTRIBUTORS_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("contributor");
  public static final TLcdDataProperty CATEGORIES_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("category");
  public static final TLcdDataProperty LINKS_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("link");
  public static final TLcdDataProperty SUMMARY_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("summary");
  public static final TLcdDataProperty RIGHTS_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("rights");
  public static final TLcdDataProperty LANGUAGE_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("language");
  public static final TLcdDataProperty ANY_PROPERTY = TLcdAtomDataTypes.entry.getDeclaredProperty("any");

  public TLcdAtomEntry() {
    this(TLcdAtomDataTypes.entry);
  }

  public TLcdAtomEntry(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdAtomCategory> getCategories() {
    return (List<TLcdAtomCategory>) getValue(CATEGORIES_PROPERTY);
  }
}
