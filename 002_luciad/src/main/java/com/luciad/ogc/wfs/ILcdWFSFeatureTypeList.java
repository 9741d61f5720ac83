package com.luciad.ogc.wfs;

/**
 * Describes the featureTypeListType tag of a WFS service.
 */
public interface ILcdWFSFeatureTypeList {

  /**
   * @return the number of feature types that this service offers.
   */
  int getFeatureTypeCount();

  /**
   * Returns a feature type that this service offers. Note that by default,
   * the order of these feature types should correspond with the order in the GetCapabilities response.
   *
   * @param aIndex the index of the feature type
   * @return a feature type that this service offers.
   * @throws IndexOutOfBoundsException if the index is out of range (index &lt; 0 or
   * index &gt;= getFeatureTypeCount()).
   */
  ILcdWFSFeatureType getFeatureType(int aIndex);

  /**
   * Returns an ILcdWFSFeatureType that this server offers identified by the given name, where -- as
   * is always the case -- names are case sensitive. Returns <code>null</code> if none is found.
   *
   * @param aName the given name.
   * @return an ILcdWFSFeatureType that this server offers, null if none is found.
   */
  ILcdWFSFeatureType getFeatureType(String aName);

}
