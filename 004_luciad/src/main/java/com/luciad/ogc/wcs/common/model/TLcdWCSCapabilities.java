/*
 * Holds a service's capabilities as five plain fields, each set and read on its own: version,
 * update sequence, service description, the capability with its operations, and the content
 * metadata. Nothing is checked or copied, so each getter returns null until its setter is called
 * and then returns the very object that was passed in.
 */
package com.luciad.ogc.wcs.common.model;

/**
 * The capabilities of a WCS: service, operations (capability) and offered coverages (content
 * metadata).
 */
public class TLcdWCSCapabilities {

  private String fVersion;
  private String fUpdateSequence;
  private TLcdWCSService fService;
  private TLcdWCSCapability fCapability;
  private TLcdWCSContentMetadata fContentMetadata;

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

  public TLcdWCSService getService() {
    return fService;
  }

  public void setService(TLcdWCSService aService) {
    fService = aService;
  }

  public TLcdWCSCapability getCapability() {
    return fCapability;
  }

  public void setCapability(TLcdWCSCapability aCapability) {
    fCapability = aCapability;
  }

  public TLcdWCSContentMetadata getContentMetadata() {
    return fContentMetadata;
  }

  public void setContentMetadata(TLcdWCSContentMetadata aContentMetadata) {
    fContentMetadata = aContentMetadata;
  }
}
