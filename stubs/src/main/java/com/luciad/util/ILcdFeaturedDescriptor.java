/* Stand-in for the core SDK interface ILcdFeaturedDescriptor, written from its callers in this project. */
package com.luciad.util;

/** Describes the features of featured objects: their count and names. */
public interface ILcdFeaturedDescriptor {

  int getFeatureCount();

  /**
   * @return the class of the values of the feature with the given index (added for the WFS server)
   */
  default Class getFeatureClass(int aIndex) {
    return Object.class;
  }

  String getFeatureName(int aIndex);

  /** The index of the named feature, or -1. */
  int getFeatureIndex(String aFeatureName);
}
