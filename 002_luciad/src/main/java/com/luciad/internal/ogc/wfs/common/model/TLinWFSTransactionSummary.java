/*
 * Keeps four counters (inserted, updated, replaced and deleted) as Long properties of a data
 * object. Each getter unboxes the stored value and returns 0 when none is stored, so an unset
 * counter reads the same as an explicit zero.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * How many features a transaction inserted, updated, replaced and deleted.
 */
public class TLinWFSTransactionSummary extends TLcdDataObject {

  public TLinWFSTransactionSummary() {
    this(TLinWFS20DataTypes.TransactionSummaryType);
  }

  public TLinWFSTransactionSummary(TLcdDataType aType) {
    super(aType);
  }

  public long getTotalInserted() {
    // Example: before setTotalInserted is called the stored value is null and the method returns
    // 0, and after setTotalInserted(3) it returns 3.
    Long total = (Long) getValue("totalInserted");
    return total != null ? total : 0;
  }

  public void setTotalInserted(long aValue) {
    setValue("totalInserted", aValue);
  }

  public long getTotalUpdated() {
    Long total = (Long) getValue("totalUpdated");
    return total != null ? total : 0;
  }

  public void setTotalUpdated(long aValue) {
    setValue("totalUpdated", aValue);
  }

  public long getTotalReplaced() {
    Long total = (Long) getValue("totalReplaced");
    return total != null ? total : 0;
  }

  public void setTotalReplaced(long aValue) {
    setValue("totalReplaced", aValue);
  }

  public long getTotalDeleted() {
    Long total = (Long) getValue("totalDeleted");
    return total != null ? total : 0;
  }

  public void setTotalDeleted(long aValue) {
    setValue("totalDeleted", aValue);
  }

}
