/*
 * Gives typed access to the common capabilities fields: version, update sequence, service
 * identification, service provider and operations metadata. The property constants are looked up
 * by name in CapabilitiesBaseType, so they follow the names used in TLcdOWSDataTypes rather than
 * the declaration order. Service identification, provider and operations metadata are stored as
 * plain objects in the model and cast to their classes here.
 */
package com.luciad.ogc.ows.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * The common part of OGC service capabilities: version, update sequence, service identification,
 * service provider and operations metadata.
 */
public class TLcdOWSCapabilitiesBase extends TLcdDataObject {

  public static final TLcdDataProperty VERSION_PROPERTY = TLcdOWSDataTypes.CapabilitiesBaseType.getDeclaredProperty("version");
  public static final TLcdDataProperty UPDATE_SEQUENCE_PROPERTY = TLcdOWSDataTypes.CapabilitiesBaseType.getDeclaredProperty("updateSequence");
  public static final TLcdDataProperty SERVICE_IDENTIFICATION_PROPERTY = TLcdOWSDataTypes.CapabilitiesBaseType.getDeclaredProperty("ServiceIdentification");
  public static final TLcdDataProperty SERVICE_PROVIDER_PROPERTY = TLcdOWSDataTypes.CapabilitiesBaseType.getDeclaredProperty("ServiceProvider");
  public static final TLcdDataProperty OPERATIONS_METADATA_PROPERTY = TLcdOWSDataTypes.CapabilitiesBaseType.getDeclaredProperty("OperationsMetadata");

  public TLcdOWSCapabilitiesBase() {
    this(TLcdOWSDataTypes.CapabilitiesBaseType);
  }

  public TLcdOWSCapabilitiesBase(TLcdDataType aType) {
    super(aType);
  }

  public String getVersion() {
    return (String) getValue(VERSION_PROPERTY);
  }

  public void setVersion(String aValue) {
    setValue(VERSION_PROPERTY, aValue);
  }

  public String getUpdateSequence() {
    return (String) getValue(UPDATE_SEQUENCE_PROPERTY);
  }

  public void setUpdateSequence(String aValue) {
    setValue(UPDATE_SEQUENCE_PROPERTY, aValue);
  }

  public TLcdOWSServiceIdentification getServiceIdentification() {
    return (TLcdOWSServiceIdentification) getValue(SERVICE_IDENTIFICATION_PROPERTY);
  }

  public void setServiceIdentification(TLcdOWSServiceIdentification aValue) {
    setValue(SERVICE_IDENTIFICATION_PROPERTY, aValue);
  }

  public TLcdOWSServiceProvider getServiceProvider() {
    return (TLcdOWSServiceProvider) getValue(SERVICE_PROVIDER_PROPERTY);
  }

  public void setServiceProvider(TLcdOWSServiceProvider aValue) {
    setValue(SERVICE_PROVIDER_PROPERTY, aValue);
  }

  /**
   * The operations metadata; an empty one when the capabilities name no operations.
   */
  public TLcdOWSOperationsMetadata getOperationsMetadata() {
    // When no metadata is set, the first read creates an empty metadata object and stores it.
    // Later calls return that same object, and changes made to it stay in the capabilities. The
    // getter therefore never returns null, but it can change the object's state.
    TLcdOWSOperationsMetadata result = (TLcdOWSOperationsMetadata) getValue(OPERATIONS_METADATA_PROPERTY);
    if (result == null) {
      result = new TLcdOWSOperationsMetadata();
      setValue(OPERATIONS_METADATA_PROPERTY, result);
    }
    return result;
  }

  /**
   * Storing null is allowed, but the next getOperationsMetadata call replaces it with a new empty
   * object.
   */
  public void setOperationsMetadata(TLcdOWSOperationsMetadata aValue) {
    setValue(OPERATIONS_METADATA_PROPERTY, aValue);
  }
}
