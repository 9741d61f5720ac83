/*
 * Collects GetFeature results in insertion order along with a lock id; both are filled through
 * setters and read through the interface.
 */
package com.luciad.ogc.wfs;

import java.util.ArrayList;

class LockedResultSetImpl
    implements LockedResultSet {

  private ArrayList results = new ArrayList();
  private String lockId;

  public void addResult( SemiGetFeatureResult aSemiGetFeatureResult ) {
    results.add( aSemiGetFeatureResult );
  }

  public int getResultCount() {
    return results.size();
  }

  public SemiGetFeatureResult getResult( int aIndex ) {
    // Every added result must be a SemiGetFeatureResultImpl, or this cast fails on read.
    return ( SemiGetFeatureResultImpl ) results.get( aIndex );
  }

  public String getLockId() {
    return lockId;
  }

  public void setLockId( String aLockId ) {
    this.lockId = aLockId;
  }
}
