package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.a.a;

/**
 * <p>List of possible lock actions in a WFS service</p>
 */
public enum WfsLockAction {

  /**
   * Each constant carries the value written into the request.
   */
  ALL(a.IBO),
  SOME(a.IBP);

  private final a wfsValue;

  private WfsLockAction(a aWfsValue) {
    wfsValue = aWfsValue;
  }

  /**
   * Package-private, so callers outside this package see only the enum constants.
   */
  a getWfsValue() {
    return wfsValue;
  }

}
