/* Stand-in for the core SDK class TLcdISO19119ServiceIdentification, written from its callers in this project. */
package com.luciad.format.metadata.model.service;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.metadata.model.identification.TLcdISO19115Identification;
import java.util.List;

/**
 * ISO 19115 SV_ServiceIdentification, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19119ServiceIdentification extends TLcdISO19115Identification {

  public static final TLcdDataProperty SERVICE_TYPE_PROPERTY = TLcdISO19115DataTypes.SV_ServiceIdentification.getDeclaredProperty("serviceType");
  public static final TLcdDataProperty SERVICE_TYPE_VERSIONS_PROPERTY = TLcdISO19115DataTypes.SV_ServiceIdentification.getDeclaredProperty("serviceTypeVersions");
  public static final TLcdDataProperty COUPLING_TYPE_PROPERTY = TLcdISO19115DataTypes.SV_ServiceIdentification.getDeclaredProperty("couplingType");
  public static final TLcdDataProperty COUPLED_RESOURCES_PROPERTY = TLcdISO19115DataTypes.SV_ServiceIdentification.getDeclaredProperty("coupledResources");
  public static final TLcdDataProperty CONTAINS_OPERATIONS_PROPERTY = TLcdISO19115DataTypes.SV_ServiceIdentification.getDeclaredProperty("containsOperations");

  public TLcdISO19119ServiceIdentification() {
    this(TLcdISO19115DataTypes.SV_ServiceIdentification);
  }

  public TLcdISO19119ServiceIdentification(TLcdDataType aType) {
    super(aType);
  }

  public String getServiceType() {
    return (String) getValue(SERVICE_TYPE_PROPERTY);
  }

  public void setServiceType(String aValue) {
    setValue(SERVICE_TYPE_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<String> getServiceTypeVersions() {
    return (List<String>) getValue(SERVICE_TYPE_VERSIONS_PROPERTY);
  }

  public String getCouplingType() {
    return (String) getValue(COUPLING_TYPE_PROPERTY);
  }

  public void setCouplingType(String aValue) {
    setValue(COUPLING_TYPE_PROPERTY, aValue);
  }

  @SuppressWarnings("unchecked")
  public List<Object> getCoupledResources() {
    return (List<Object>) getValue(COUPLED_RESOURCES_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19119OperationMetadata> getContainsOperations() {
    return (List<TLcdISO19119OperationMetadata>) getValue(CONTAINS_OPERATIONS_PROPERTY);
  }
}
