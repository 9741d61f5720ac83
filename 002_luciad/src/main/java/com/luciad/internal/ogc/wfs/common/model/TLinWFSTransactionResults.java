/*
 * Wraps a data object whose action property holds a list of TLinWFSAction entries.
 * TLinWFSTransactionResponse keeps one of these as its transaction results.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import java.util.List;

/**
 * The failed actions of a transaction.
 */
public class TLinWFSTransactionResults extends TLcdDataObject {

  public TLinWFSTransactionResults() {
    this(TLinWFS20DataTypes.TransactionResultsType);
  }

  public TLinWFSTransactionResults(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLinWFSAction> getAction() {
    return (List<TLinWFSAction>) getValue("action");
  }

}
