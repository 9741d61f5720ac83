package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.LockFeature;
import com.luciad.internal.ogc.wfs.common.model.Query;
import com.luciad.ogc.common.client.OgcRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.Collections;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Represents a WFS LockFeature request. Acquires a lock on features that match the given parameters.
 *
 * <p>Use the {@link #addLock(javax.xml.namespace.QName, com.luciad.ogc.filter.model.OgcFilter, String)} to specify a criterium for
 * obtaining a lock.</p>
 *
 * <p>Use the {@link #setExpiry(int)} method to set a timeout for the lock.</p>
 *
 * <p>Use the {@link #setLockAction(LockAction)} to set a constraint on locking.</p>
 */
public class LockFeatureRequest implements OgcRequest {
  /**
   * These defaults are shared with LockingGetFeatureRequest. The expiry is in seconds before
   * conversion.
   */
  final static LockAction DEFAULT_LOCK_ACTION = LockAction.ALL;
  final static int DEFAULT_EXPIRY = 300;
  private final WfsRequestWriter parameters;
  private final LockFeature request;

  LockFeatureRequest(String version) {
    this.parameters = new WfsRequestWriter();

    // VERSION must be stored before setExpiry runs below, because setExpiry reads it back and
    // calls startsWith on it.
    this.parameters.setParameter("VERSION", version);
    this.request = createRequest();
    this.request.setVersion(version);
    this.request.setService("WFS");

    setExpiry(DEFAULT_EXPIRY);
    setLockAction(DEFAULT_LOCK_ACTION);
  }

  private LockFeature createRequest() {
    return new LockFeature();
  }

  /**
   * Action to perform when not all the features to be locked are available.
   * Defaults to {@link LockAction#ALL}.
   *
   * @param lockAction one of {@link LockAction#ALL}
   * or {@link LockAction#SOME}
   */
  public void setLockAction(LockAction lockAction) {
    if (lockAction != null) {
      request.setLockAction(lockAction.getCode());
    }
    else {
      request.setLockAction(DEFAULT_LOCK_ACTION.getCode());
    }
  }

  /**
   * Sets the expiry time of the lock in seconds.
   *
   * <p>Do not call this method if your lock should not expire.</p>
   *
   * @param expiry expiry time in seconds.
   */
  public void setExpiry(int expiry) {
    String serviceVersion = parameters.getParameter("VERSION");
    request.setExpiry(toExpiryValue(expiry, serviceVersion));
  }

  // Versions starting with "1" express the expiry in minutes, rounded up
  static int toExpiryValue(int expiry, String serviceVersion) {
    // For example 300 gives 5, 61 gives 2 and 60 gives 1. Other versions keep seconds unchanged.
    return (serviceVersion.startsWith("1") ? (int) Math.ceil(expiry / 60d) : expiry);
  }

  /**
   * Sets the lock ID used by this request.
   *
   * <p>Do not call this method, if you don't need a lock ID set.</p>
   *
   * @param lockId a GML id.
   */
  public void setLockId(String lockId) {
    request.setLockId(lockId);
  }

  /**
   * Adds a locking request for a certain amount of features to this request.
   *
   * @param typeName the WFS featuretype for which to request the lock
   * @param filter   the subset of the feature collection for which to request the lock
   * @param lockId   lockId to be used for this filter, when {@code null}, no lock ID will
   *                 be used
   */
  public void addLock(QName typeName, com.luciad.ogc.filter.model.OgcFilter filter, String lockId) {
    Query lockQuery = new Query();
    lockQuery.setFilter(filter);
    // The type-name list is a fixed single-element list.
    lockQuery.setTypeNames(Collections.singletonList(typeName));
    // Each call appends one more query; there is no way to remove or replace queries.
    request.getQueries().add(lockQuery);

    if (lockId != null) {
      lockQuery.setLockId(lockId);
    }
  }

  /**
   * This request has no parameters.
   *
   * @return always {@code null}
   */
  public Map getParameters() {
    // There are no key-value parameters; the request is only sent as the XML body from encode().
    return null;
  }

  /**
   * Returns a payload that overrides encoding of this request.
   */
  public Object getPayload() {
    return parameters.getPayload();
  }

  /**
   * Returns the encoded XML request document.
   *
   * @return an InputStream
   */
  public InputStream encode() {
    return parameters.encodeRequest(request);
  }

  /**
   * This request does not resolve URIs.
   *
   * @param baseUri a base URI
   *
   * @return always {@code null}
   */
  public URI resolve(URI baseUri) {
    return null;
  }
}
