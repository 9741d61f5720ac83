package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;

/**
 * A GetFeatureWithLock request: a GetFeature request that also locks the features it returns.
 */
public class TLinWFSGetFeatureWithLock extends TLinWFSGetFeature {

  public TLinWFSGetFeatureWithLock() {
    this(TLinWFS20DataTypes.GetFeatureWithLockType);
  }

  public TLinWFSGetFeatureWithLock(TLcdDataType aType) {
    super(aType);
  }

  /**
   * @return the expiry (in minutes for WFS 1.x, seconds for WFS 2.0), or -1 when the request has none
   */
  public long getExpiry() {
    Long expiry = (Long) getValue("expiry");
    return expiry != null ? expiry : -1;
  }

  public void setExpiry(long aValue) {
    setValue("expiry", aValue);
  }

  /**
   * @return the lock action; ALL when the request has none
   */
  public ELinWFSAllSome getLockAction() {
    ELinWFSAllSome action = (ELinWFSAllSome) getValue("lockAction");
    return action != null ? action : ELinWFSAllSome.ALL;
  }

  public void setLockAction(ELinWFSAllSome aValue) {
    setValue("lockAction", aValue);
  }

}
