/*
 * Gathers the parts of a transaction reply as properties of one data object: a version string, a
 * summary of counts, the failed actions, the insert and update results, and a status. Insert and
 * update results share the TLinWFSActionResults type, so only the property name tells them apart.
 * Each getter returns the stored child as is.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * The response to a Transaction request: summary, failed actions, insert and update results (and the WFS 1.0 status).
 */
public class TLinWFSTransactionResponse extends TLcdDataObject {

  public TLinWFSTransactionResponse() {
    this(TLinWFS20DataTypes.TransactionResponseType);
  }

  public TLinWFSTransactionResponse(TLcdDataType aType) {
    super(aType);
  }

  public String getVersion() {
    return (String) getValue("version");
  }

  public void setVersion(String aValue) {
    setValue("version", aValue);
  }

  public TLinWFSTransactionSummary getTransactionSummary() {
    return (TLinWFSTransactionSummary) getValue("transactionSummary");
  }

  public void setTransactionSummary(TLinWFSTransactionSummary aValue) {
    setValue("transactionSummary", aValue);
  }

  public TLinWFSTransactionResults getTransactionResults() {
    return (TLinWFSTransactionResults) getValue("transactionResults");
  }

  public void setTransactionResults(TLinWFSTransactionResults aValue) {
    setValue("transactionResults", aValue);
  }

  /**
   * Stored under insertResults, while the update pair uses the same type under updateResults.
   * Because both take the same type, the compiler does not catch it if the two setters are
   * swapped.
   */
  public TLinWFSActionResults getInsertResults() {
    return (TLinWFSActionResults) getValue("insertResults");
  }

  public void setInsertResults(TLinWFSActionResults aValue) {
    setValue("insertResults", aValue);
  }

  public TLinWFSActionResults getUpdateResults() {
    return (TLinWFSActionResults) getValue("updateResults");
  }

  public void setUpdateResults(TLinWFSActionResults aValue) {
    setValue("updateResults", aValue);
  }

  /**
   * The status object carries the SUCCESS, FAILED and PARTIAL markers of TLinWFSStatus.
   */
  public TLinWFSStatus getStatus() {
    return (TLinWFSStatus) getValue("status");
  }

  public void setStatus(TLinWFSStatus aValue) {
    setValue("status", aValue);
  }

}
