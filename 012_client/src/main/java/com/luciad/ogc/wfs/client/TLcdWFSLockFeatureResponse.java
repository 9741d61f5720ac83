/*
 * Wraps a parsed LockFeature response and exposes the lock id and which features were or were not
 * locked. The package-private getters return the resource id objects; the public getters reduce
 * them to their rid strings. When the response has no locked or not-locked section, the matching
 * getter returns an empty list instead of failing.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeatureResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TLcdWFSLockFeatureResponse {

  // Response base
  private TLinWFSLockFeatureResponse response;

  TLcdWFSLockFeatureResponse(TLinWFSLockFeatureResponse aResponse) {
    response = aResponse;
  }

  /**
   * Returns a read-only view of the response's own list, so it reflects later changes to that
   * list.
   */
  List<TLinOGCResourceId> getLockedResourceIds() {
    if (response.getFeaturesLocked() == null) {
      return Collections.emptyList();
    }
    return Collections.unmodifiableList(response.getFeaturesLocked().getResourceId());
  }

  /**
   * Copies each rid into a new list in the same order; for example, two resource ids give two
   * strings.
   */
  public List<String> getFeatureIdentifiersLocked() {
    if (response.getFeaturesLocked() == null) {
      return Collections.emptyList();
    } else {
      List<TLinOGCResourceId> resourceIds = response.getFeaturesLocked().getResourceId();
      List<String> result = new ArrayList<String>(resourceIds.size());
      for (TLinOGCResourceId resourceId : resourceIds) {
        result.add(resourceId.getRid());
      }
      return Collections.unmodifiableList(result);
    }
  }

  List<TLinOGCResourceId> getNotLockedResourceIds() {
    if (response.getFeaturesNotLocked() == null) {
      return Collections.emptyList();
    }
    return Collections.unmodifiableList(response.getFeaturesNotLocked().getResourceId());
  }

  public List<String> getFeatureIdentifiersNotLocked() {
    if (response.getFeaturesNotLocked() == null) {
      return Collections.emptyList();
    } else {
      List<TLinOGCResourceId> resourceIds = response.getFeaturesNotLocked().getResourceId();
      List<String> result = new ArrayList<String>(resourceIds.size());
      for (TLinOGCResourceId resourceId : resourceIds) {
        result.add(resourceId.getRid());
      }
      return Collections.unmodifiableList(result);
    }
  }


  /**
   * Returns the lock id exactly as the wrapped response holds it.
   */
  public String getLockId() {
    return response.getLockId();
  }
}
