package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.LockActionCode;

/**
 * Possible locking actions used to lock features.
 * Use the {@link LockFeatureRequest#setLockAction(LockAction)}
 * method to set the lock action.
 *
 * @see LockFeatureRequest#setLockAction(LockAction)
 */
public enum LockAction {

  /**
   * All features need to be locked. If not, fetching of features needs to fail.
   */
  ALL(LockActionCode.ALL),

  /**
   * Only the features that can be locked are returned, others will be ignored.
   * Meaning that the resulting features to be locked might be less than those
   * specified by the filter.
   */
  SOME(LockActionCode.SOME);

  /**
   * This is the model-level code written into lock requests.
   */
  private final LockActionCode code;

  private LockAction(LockActionCode code) {
    this.code = code;
  }

  /**
   * Package-private so the model code stays out of the public API.
   */
  LockActionCode getCode() {
    return code;
  }
}
