package com.luciad.ogc.wfs;

import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;

/**
 * Static view on the Query contents of a <code>GetFeature</code> request used in {@link ILcdWFSFilteredModelFactory}.
 *
 * @see  ILcdWFSFilteredModelFactory
 */
public final class TLcdWFSGetFeatureConstraints {
  private ILcdWFSFeatureType featureType = null;
  /**
   * -1 means no limit. TLcdWFSFilteredModelFactory applies a limit only when this is 0 or more.
   */
  private int maxFeatures = -1;
  private TLcdOGCFilter filter = null;
  private TLcdOGCSortBy sortBy = null;
  private String[] propertyNames = null;
  /**
   * Stays null unless the seven-argument constructor is used.
   */
  private TLcdOGCFilter originalFilter;
  private TLcdWFSRequestContext requestContext;

  /**
   * Constructor.
   *
   * @param aFeatureType   Feature type being queried.
   * @param aMaxFeatures   At most how many features should we retrieve.
   * @param aFilter        The filter to apply.
   * @param aSortBy        The results sorting preference.
   * @param aProperties    The properties to return. Can be null.
   * @param aRequestContext The context of the request. Contains information
   *                      like the client information etc.
   */
  TLcdWFSGetFeatureConstraints(ILcdWFSFeatureType aFeatureType,
                               int aMaxFeatures,
                               TLcdOGCFilter aFilter,
                               TLcdOGCSortBy aSortBy,
                               String[] aProperties,
                               TLcdWFSRequestContext aRequestContext
  ) {
    featureType = aFeatureType;
    maxFeatures = aMaxFeatures;
    filter = aFilter;
    sortBy = aSortBy;
    // The array is stored without copying, so later changes to the caller's array show through
    // getProperty.
    propertyNames = aProperties;
    originalFilter = null;
    requestContext = aRequestContext;
  }

  TLcdWFSGetFeatureConstraints(ILcdWFSFeatureType aFeatureType,
                               int aMaxFeatures,
                               TLcdOGCFilter aFilter,
                               TLcdOGCSortBy aSortBy,
                               String[] aProperties,
                               TLcdOGCFilter aOriginalFilter,
                               TLcdWFSRequestContext aRequestContext
  ) {
    // The delegated constructor first sets originalFilter to null; it is then overwritten here.
    this(aFeatureType, aMaxFeatures, aFilter, aSortBy, aProperties, aRequestContext);
    originalFilter = aOriginalFilter;
  }

  /**
   * Returns the feature type.
   *
   * @return  the feature type.
   */
  public ILcdWFSFeatureType getFeatureType() {
    return featureType;
  }

  /**
   * Returns the maximum number of features to return.
   *
   * @return  the maximum number of features to return.
   */
  public int getMaxFeatures() {
    return maxFeatures;
  }

  /**
   * Set the maximum number of features to return.
   * This can be used to limit the results when the maximum number of features set by the client is lower.
   *
   * @param aMaxFeatures the maximum number of features to return.
   */
  public void setMaxFeatures(int aMaxFeatures) {
    // A negative value removes the limit, and 0 is still a limit of zero features.
    maxFeatures = aMaxFeatures;
  }


  /**
   * Returns the filter.
   * @return the filter.
   */
  public TLcdOGCFilter getFilter() {
    return filter;
  }

  /**
   * Returns the sort by property to control the order of the response.
   * @return The sort by object.
   */
  public TLcdOGCSortBy getSortBy() {
    return sortBy;
  }

  /**
   * Returns the property count.
   * @return the property count.
   */
  public int getPropertyCount() {
    // A null property array reads as zero properties, which means no projection.
    return propertyNames != null ? propertyNames.length : 0;
  }

  /**
   * Returns the property for a given index.
   * @param aIndex the index.
   * @return the property for the given index.
   */
  public String getProperty(int aIndex) {
    // Returns null only when there are no properties. Otherwise an out-of-range index throws
    // ArrayIndexOutOfBoundsException.
    return propertyNames != null ? propertyNames[aIndex] : null;
  }

  /**
   * Returns context information with regard to the requester, like for instance authorization or authentication
   * information. Note this can be null!
   *
   * @return context information with regard to the requester, may be null.
   */
  public TLcdWFSRequestContext getRequestContext() {
    return requestContext;
  }

  /**
   * Returns the filter that was in the request.
   * @return the filter that was in the request.
   */
  TLcdOGCFilter getOriginalFilter() {
    return originalFilter;
  }
}
