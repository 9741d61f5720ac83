package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

import java.util.Arrays;

/**
 * A color map made of {@link ColorMapEntry} objects.
 *
 */
public class ColorMap extends RuleContainer {

  public ColorMap() {
  }

  /**
   * Entries are appended to the rules list in array order. A null array throws through
   * Arrays.asList.
   */
  public ColorMap(ColorMapEntry[] aEntries) {
    getRules().addAll(Arrays.asList(aEntries));
  }

  public ColorMap(TLcdDataType aDataType) {
    super(aDataType);
  }

  /**
   * Returns the number of color map entries.
   */
  public int getEntryCount() {
    return getRules().size();
  }

  /**
   * Returns entry at given index.
   */
  public ColorMapEntry getEntry(int aIndex) {
    // The cast throws if a non-ColorMapEntry was put into the rules list. An out-of-range index
    // throws.
    return getRules().get(aIndex);
  }

  /**
   * Adds an entry.
   *
   * @param aEntry Entry.
   */
  public void addEntry(ColorMapEntry aEntry) {
    getRules().add(aEntry);
  }

  /**
   * Removes an entry.
   *
   * @param aEntry Entry.
   */
  public void removeEntry(ColorMapEntry aEntry) {
    // Removes the first equal occurrence only.
    getRules().remove(aEntry);
  }
}
