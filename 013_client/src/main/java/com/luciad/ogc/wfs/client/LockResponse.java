package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.LockResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Response from a WFS locking operation.
 *
 * <p>Gives access to the inserted and updated features and to the lock ID.</p>
 */
public class LockResponse {
  /**
   * A missing insert or update section is reported as an empty list, never null.
   */
  private LockResult response;

  LockResponse(LockResult response) {
    this.response = response;
  }

  /**
   * Returns a list of inserted features (and their typename) in this response.
   *
   * @return a list of inserted features.
   */
  List<com.luciad.ogc.filter.model.FeatureId> getInsertedFeatures() {
    if (response.getInsertResults() == null) {
      return Collections.emptyList();
    }
    List<com.luciad.ogc.filter.model.FeatureId> result = response.getInsertResults().getFeatureIds();
    // This is a read-only view over the response's own list, not a copy.
    return Collections.unmodifiableList(result);
  }

  /**
   * Returns a list of inserted feature ID's in this response.
   *
   * @return a list of inserted feature ID's in this response.
   */
  public List<String> getInsertedFeatureIds() {
    if (response.getInsertResults() == null) {
      return Collections.emptyList();
    }
    List<com.luciad.ogc.filter.model.FeatureId> insertedFeatures = response.getInsertResults().getFeatureIds();
    // The IDs are copied into a new list, so the result does not follow later changes to the
    // response.
    List<String> result = new ArrayList<String>(insertedFeatures.size());
    for (com.luciad.ogc.filter.model.FeatureId insertedFeature : insertedFeatures) {
      result.add(insertedFeature.getId());
    }
    return Collections.unmodifiableList(result);
  }

  /**
   * Returns a list of updated features in this response.
   *
   * @return a list of updated features.
   */
  List<com.luciad.ogc.filter.model.FeatureId> getUpdatedFeatures() {
    if (response.getUpdateResults() == null) {
      return Collections.emptyList();
    }
    List<com.luciad.ogc.filter.model.FeatureId> result = response.getUpdateResults().getFeatureIds();
    return Collections.unmodifiableList(result);
  }

  /**
   * Returns a list of updated feature ID's in this response.
   *
   * @return a list of updated feature ID's in this response.
   */
  public List<String> getUpdatedFeatureIds() {
    if (response.getUpdateResults() == null) {
      return Collections.emptyList();
    }
    List<com.luciad.ogc.filter.model.FeatureId> updatedFeatures = response.getUpdateResults().getFeatureIds();
    List<String> result = new ArrayList<String>(updatedFeatures.size());
    for (com.luciad.ogc.filter.model.FeatureId updatedFeature : updatedFeatures) {
      result.add(updatedFeature.getId());
    }
    return Collections.unmodifiableList(result);
  }

  /**
   * Returns the lock ID that was generated in response to a
   * WFS GetFeatureWithLock or LockFeature operation.
   *
   * @return a lock ID or {@code null}
   */
  public String getLockId() {
    // Can be null, for example when the server returned no lock ID.
    return response.getLockId();
  }
}
