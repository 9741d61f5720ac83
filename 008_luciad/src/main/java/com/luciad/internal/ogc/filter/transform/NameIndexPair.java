package com.luciad.internal.ogc.filter.transform;

/**
 * A combination name and index.
 */
@Deprecated
class NameIndexPair {
  /**
   * Both fields are final and package-visible, so a pair cannot change after construction.
   */
  final String name;
  final int index;

  /**
   * Creates a new name-index-pair.
   * @param aName the name.
   * @param aIndex the index.
   */
  public NameIndexPair(String aName, int aIndex) {
    name = aName;
    index = aIndex;
  }
}
