/*
 * Models the reply to a lock request: a lock id string plus two child objects. One child lists the
 * ids of features that were locked and the other those that were not. Each child is a separate
 * data object stored as a property here and set on its own.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * The response to a LockFeature request: the lock id and the locked and not locked features.
 */
public class TLinWFSLockFeatureResponse extends TLcdDataObject {

  public TLinWFSLockFeatureResponse() {
    this(TLinWFS20DataTypes.LockFeatureResponseType);
  }

  public TLinWFSLockFeatureResponse(TLcdDataType aType) {
    super(aType);
  }

  public String getLockId() {
    return (String) getValue("lockId");
  }

  public void setLockId(String aValue) {
    setValue("lockId", aValue);
  }

  public TLinWFSFeaturesLocked getFeaturesLocked() {
    return (TLinWFSFeaturesLocked) getValue("featuresLocked");
  }

  public void setFeaturesLocked(TLinWFSFeaturesLocked aValue) {
    setValue("featuresLocked", aValue);
  }

  /**
   * Separate from the locked set, so a caller needs both getters to account for every requested
   * feature.
   */
  public TLinWFSFeaturesNotLocked getFeaturesNotLocked() {
    return (TLinWFSFeaturesNotLocked) getValue("featuresNotLocked");
  }

  public void setFeaturesNotLocked(TLinWFSFeaturesNotLocked aValue) {
    setValue("featuresNotLocked", aValue);
  }

}
