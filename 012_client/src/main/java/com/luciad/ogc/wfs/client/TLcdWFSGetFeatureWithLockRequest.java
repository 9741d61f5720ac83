package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeatureWithLock;

import java.io.InputStream;
import java.util.Map;

/**
 * <p>
 * Class representing a WFS GetFeatureWithLock request.
 * </p>
 */
public class TLcdWFSGetFeatureWithLockRequest extends TLcdWFSGetFeatureRequest {
  /**
   * Defaults to 0, so "0" is sent when setExpiry is never called.
   */
  private int expiry;
  private TLcdWFSLockFeatureRequest.LockAction lockAction;

  TLcdWFSGetFeatureWithLockRequest(String aVersion) {
    super(aVersion);
  }

  /**
   * Set the expiry of the lock.
   * @param aExpiry the expiry of the lock
   */
  public void setExpiry(int aExpiry) {
    expiry = aExpiry;
  }

  /**
   * Set the lock action of the request.
   * @param aLockAction the lock action
   */
  public void setLockAction(TLcdWFSLockFeatureRequest.LockAction aLockAction) {
    lockAction = aLockAction;
  }

  /**
   * Returns the KVP encoding of this request.
   * @return the KVP encoding of this request
   */
  @Override
  public Map getKVPEncoding() {
    Map map = super.getKVPEncoding();
    map.put("REQUEST", "GetFeatureWithLock");
    map.put("EXPIRY", "" + expiry);
    // Stored as the enum object itself, and as null when no lock action was set.
    map.put("LOCKACTION", lockAction);
    return map;
  }

  @Override
  public InputStream getXMLEncoding() {
    // Type names must be set before this call: fillGetFeature returns null
    // without type names. The lock action is optional.
    TLinWFSGetFeatureWithLock getFeature = (TLinWFSGetFeatureWithLock) fillGetFeature(new TLinWFSGetFeatureWithLock());
    getFeature.setExpiry(expiry);
    if (lockAction != null) {
      getFeature.setLockAction(lockAction.getAllSome());
    }

    return getRequestBase().encode(getFeature);
  }
}
