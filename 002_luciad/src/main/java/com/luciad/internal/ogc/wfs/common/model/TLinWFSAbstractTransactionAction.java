/*
 * Base data object of the transaction actions: it holds the handle property they share, and each
 * subclass passes its own data type to the constructor.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * Base of the actions of a transaction.
 */
public abstract class TLinWFSAbstractTransactionAction extends TLcdDataObject {

  public TLinWFSAbstractTransactionAction(TLcdDataType aType) {
    super(aType);
  }

  public String getHandle() {
    return (String) getValue("handle");
  }

  public void setHandle(String aValue) {
    setValue("handle", aValue);
  }

}
