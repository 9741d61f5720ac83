/*
 * Keeps keywords in the order they were added, with an optional type code that stays null until
 * set.
 */
package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of keywords, optionally of a given type.
 */
public class TLcdOWSKeywords {

  private List<String> fKeywords = new ArrayList<String>();
  private TLcdOWSCode fType;

  public int getKeywordCount() {
    return fKeywords.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside zero to getKeywordCount() minus one.
   */
  public String getKeyword(int aIndex) {
    return fKeywords.get(aIndex);
  }

  public void addKeyword(String aKeyword) {
    fKeywords.add(aKeyword);
  }

  /**
   * Returns the live list, so adding to it has the same effect as addKeyword.
   */
  public List<String> getKeyword() {
    return fKeywords;
  }

  public TLcdOWSCode getType() {
    return fType;
  }

  public void setType(TLcdOWSCode aType) {
    fType = aType;
  }
}
