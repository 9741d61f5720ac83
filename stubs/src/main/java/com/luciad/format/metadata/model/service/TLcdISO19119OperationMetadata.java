/* Stand-in for the core SDK class TLcdISO19119OperationMetadata, written from its callers in this project. */
package com.luciad.format.metadata.model.service;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.metadata.model.citation.TLcdISO19115OnlineResource;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 SV_OperationMetadata, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19119OperationMetadata extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty OPERATION_NAME_PROPERTY = TLcdISO19115DataTypes.SV_OperationMetadata.getDeclaredProperty("operationName");
  public static final TLcdDataProperty DCP_PROPERTY = TLcdISO19115DataTypes.SV_OperationMetadata.getDeclaredProperty("DCP");
  public static final TLcdDataProperty CONNECT_POINTS_PROPERTY = TLcdISO19115DataTypes.SV_OperationMetadata.getDeclaredProperty("connectPoints");

  public TLcdISO19119OperationMetadata() {
    this(TLcdISO19115DataTypes.SV_OperationMetadata);
  }

  public TLcdISO19119OperationMetadata(TLcdDataType aType) {
    super(aType);
  }

  public String getOperationName() {
    return (String) getValue(OPERATION_NAME_PROPERTY);
  }

  public void setOperationName(String aValue) {
    setValue(OPERATION_NAME_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<String> getDCP() {
    return (List<String>) getValue(DCP_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115OnlineResource> getConnectPoints() {
    return (List<TLcdISO19115OnlineResource>) getValue(CONNECT_POINTS_PROPERTY);
  }
}
