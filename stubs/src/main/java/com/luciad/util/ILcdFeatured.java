/* Stand-in for the core SDK interface ILcdFeatured, written from its callers in this project. */
package com.luciad.util;

/** An object with indexed feature values. */
public interface ILcdFeatured {

  int getFeatureCount();

  Object getFeature(int aIndex) throws IndexOutOfBoundsException;

  void setFeature(int aIndex, Object aFeature) throws IllegalArgumentException;

  boolean canSetFeature(int aIndex);
}
