package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractQueryExpression;
import java.util.List;

/**
 * A LockFeature request: the queries that select the features to lock, the expiry, the lock action and an existing lock id.
 */
public class TLinWFSLockFeature extends TLinWFSBaseRequest {

  public TLinWFSLockFeature() {
    this(TLinWFS20DataTypes.LockFeatureType);
  }

  public TLinWFSLockFeature(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLinOGCAbstractQueryExpression> getAbstractQueryExpression() {
    return (List<TLinOGCAbstractQueryExpression>) getValue("abstractQueryExpression");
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

  public String getLockId() {
    return (String) getValue("lockId");
  }

  public void setLockId(String aValue) {
    setValue("lockId", aValue);
  }

}
