package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;

/**
 * A Native action: vendor specific content, which a server may skip when it is safe to ignore.
 */
public class TLinWFSNative extends TLinWFSAbstractTransactionAction {

  public TLinWFSNative() {
    this(TLinWFS20DataTypes.NativeType);
  }

  public TLinWFSNative(TLcdDataType aType) {
    super(aType);
  }

  public String getVendorId() {
    return (String) getValue("vendorId");
  }

  public void setVendorId(String aValue) {
    setValue("vendorId", aValue);
  }

  public boolean getSafeToIgnore() {
    return Boolean.TRUE.equals(getValue("safeToIgnore"));
  }

  public void setSafeToIgnore(boolean aValue) {
    setValue("safeToIgnore", aValue);
  }

  public String getContent() {
    return (String) getValue("content");
  }

  public void setContent(String aValue) {
    setValue("content", aValue);
  }

}
