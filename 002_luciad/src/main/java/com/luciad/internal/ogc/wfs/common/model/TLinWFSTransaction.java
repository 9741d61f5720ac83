package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import java.util.List;

/**
 * A Transaction request: its insert, update, delete and native actions, the lock id and the release action.
 */
public class TLinWFSTransaction extends TLinWFSBaseRequest {

  public TLinWFSTransaction() {
    this(TLinWFS20DataTypes.TransactionType);
  }

  public TLinWFSTransaction(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLinWFSAbstractTransactionAction> getAbstractTransactionAction() {
    return (List<TLinWFSAbstractTransactionAction>) getValue("abstractTransactionAction");
  }

  public String getLockId() {
    return (String) getValue("lockId");
  }

  public void setLockId(String aValue) {
    setValue("lockId", aValue);
  }

  /**
   * @return the release action; ALL when the request has none
   */
  public ELinWFSAllSome getReleaseAction() {
    ELinWFSAllSome action = (ELinWFSAllSome) getValue("releaseAction");
    return action != null ? action : ELinWFSAllSome.ALL;
  }

  public void setReleaseAction(ELinWFSAllSome aValue) {
    setValue("releaseAction", aValue);
  }

  public String getSrsName() {
    return (String) getValue("srsName");
  }

  public void setSrsName(String aValue) {
    setValue("srsName", aValue);
  }

}
