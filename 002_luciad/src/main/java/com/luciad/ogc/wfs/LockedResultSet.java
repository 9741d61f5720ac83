package com.luciad.ogc.wfs;

/**
 * Represents a set of GetFeature results together with a lock id.
 * It maintains the lock id and a set of <code>SemiGetFeatureResult</code>
 * instances that correspond to the different results.
 * 
 */
interface LockedResultSet {

  int getResultCount();

  /**
   * Valid indices run from zero to getResultCount() minus one.
   */
  SemiGetFeatureResult getResult( int aIndex );

  String getLockId();

}
