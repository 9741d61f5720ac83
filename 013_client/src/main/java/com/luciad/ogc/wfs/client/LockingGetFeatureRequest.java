package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.GetFeatureWithLock;

import java.io.InputStream;
import java.util.Map;

/**
 * Represents a WFS GetFeature request with locking capabilities. Use the {@link GetFeatureRequest}
 * class to perform a WFS GetFeature request without locking capabilities.
 */
public class LockingGetFeatureRequest extends GetFeatureRequest {
  private int lockExpiry;
  /**
   * Keeps its own copy of the version for expiry conversion, since the superclass field is
   * private.
   */
  private final String version;
  private LockAction lockAction;

  LockingGetFeatureRequest(String version) {
    super(version);
    this.version = version;
    // The 300-second default becomes 5 for versions starting with "1".
    setExpiry(LockFeatureRequest.DEFAULT_EXPIRY);
    setLockAction(LockFeatureRequest.DEFAULT_LOCK_ACTION);
  }

  /**
   * Expiry of the lock in seconds.
   *
   * <p>Do not call this method, if you don't need an automatically-expiring lock.</p>
   *
   * @param expiryInSeconds Amount of seconds after which the lock expires
   */
  public void setExpiry(int expiryInSeconds) {
    // Versions starting with "1" take minutes rounded up, so 90 seconds becomes 2.
    lockExpiry = LockFeatureRequest.toExpiryValue(expiryInSeconds, version);
  }

  /**
   * Lock action that will be applied if not all features matching the filter could be locked.
   *
   * @param lockAction One of {@link LockAction#ALL} or {@link LockAction#SOME}.
   * If {@code null} is given, then {@link LockAction#ALL} will be applied.
   */
  public void setLockAction(LockAction lockAction) {
    this.lockAction = (lockAction != null ? lockAction : LockFeatureRequest.DEFAULT_LOCK_ACTION);
  }

  @Override
  public Map getParameters() {
    Map parameters = super.getParameters();
    parameters.put("EXPIRY", "" + lockExpiry);
    // The enum constant itself is stored, not a string.
    parameters.put("LOCKACTION", lockAction);
    return parameters;
  }

  @Override
  public InputStream encode() {
    // Type names must be set first; otherwise buildRequest returns null and the next line fails.
    GetFeatureWithLock request = (GetFeatureWithLock) buildRequest(new GetFeatureWithLock());
    request.setExpiry(lockExpiry);
    request.setLockAction(lockAction.getCode());
    // The encodeRequest path is used here, not the lazily created encoder that the superclass
    // encode() uses.
    return getRequestParameters().encodeRequest(request);
  }
}
