/*
 * Groups the sections of a WFS capabilities document as mutable references, each null until set.
 * The version and update sequence are plain strings, and no setter checks that the sections fit
 * the version or each other.
 */
package com.luciad.ogc.wfs.common.model;

import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.ows.model.TLcdOWSOperationsMetadata;
import com.luciad.ogc.ows.model.TLcdOWSServiceIdentification;
import com.luciad.ogc.ows.model.TLcdOWSServiceProvider;

/**
 * The capabilities of a WFS: service identification and provider, operations metadata, the
 * feature type list and the filter capabilities, for one version of the service.
 */
public class TLcdWFSCapabilities {

  /**
   * The service version as text, such as 1.1.0; it is not parsed or compared here.
   */
  private String fVersion;
  /**
   * Kept as given; no ordering between update sequences is applied here.
   */
  private String fUpdateSequence;
  private TLcdOWSServiceIdentification fServiceIdentification;
  private TLcdOWSServiceProvider fServiceProvider;
  private TLcdOWSOperationsMetadata fOperationsMetadata;
  private TLcdWFSFeatureTypeList fFeatureTypeList;
  private TLcdOGCFilterCapabilities fFilterCapabilities;

  public String getVersion() {
    return fVersion;
  }

  public void setVersion(String aVersion) {
    fVersion = aVersion;
  }

  public String getUpdateSequence() {
    return fUpdateSequence;
  }

  public void setUpdateSequence(String aUpdateSequence) {
    fUpdateSequence = aUpdateSequence;
  }

  public TLcdOWSServiceIdentification getServiceIdentification() {
    return fServiceIdentification;
  }

  /**
   * Each setter keeps the reference it is given rather than a copy, so later changes to that
   * section object show through this capabilities object.
   */
  public void setServiceIdentification(TLcdOWSServiceIdentification aServiceIdentification) {
    fServiceIdentification = aServiceIdentification;
  }

  public TLcdOWSServiceProvider getServiceProvider() {
    return fServiceProvider;
  }

  public void setServiceProvider(TLcdOWSServiceProvider aServiceProvider) {
    fServiceProvider = aServiceProvider;
  }

  public TLcdOWSOperationsMetadata getOperationsMetadata() {
    return fOperationsMetadata;
  }

  public void setOperationsMetadata(TLcdOWSOperationsMetadata aOperationsMetadata) {
    fOperationsMetadata = aOperationsMetadata;
  }

  public TLcdWFSFeatureTypeList getFeatureTypeList() {
    return fFeatureTypeList;
  }

  public void setFeatureTypeList(TLcdWFSFeatureTypeList aFeatureTypeList) {
    fFeatureTypeList = aFeatureTypeList;
  }

  public TLcdOGCFilterCapabilities getFilterCapabilities() {
    return fFilterCapabilities;
  }

  /**
   * The filter capabilities come from the filter model and are stored like the other sections,
   * without checking that they match the version.
   */
  public void setFilterCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
    fFilterCapabilities = aFilterCapabilities;
  }
}
