/*
 * Mutable holder for the provider name and site, and one contact's name, position, phone and
 * email. All are plain strings that start null, except the name given to the one-argument
 * constructor.
 */
package com.luciad.ogc.ows.model;

/**
 * The ServiceProvider section of OWS capabilities: who runs the service and how to reach them.
 */
public class TLcdOWSServiceProvider {

  private String fProviderName;
  private String fProviderSite;
  private String fIndividualName;
  private String fPositionName;
  private String fVoice;
  private String fElectronicMailAddress;

  public TLcdOWSServiceProvider() {
  }

  /**
   * Sets only the provider name; all other fields stay null.
   */
  public TLcdOWSServiceProvider(String aProviderName) {
    fProviderName = aProviderName;
  }

  public String getProviderName() {
    return fProviderName;
  }

  public void setProviderName(String aProviderName) {
    fProviderName = aProviderName;
  }

  /**
   * @return the URL of the provider's site, or null
   */
  public String getProviderSite() {
    return fProviderSite;
  }

  public void setProviderSite(String aProviderSite) {
    // Stored as given; the text is not parsed or checked as a URL.
    fProviderSite = aProviderSite;
  }

  public String getIndividualName() {
    return fIndividualName;
  }

  public void setIndividualName(String aIndividualName) {
    fIndividualName = aIndividualName;
  }

  public String getPositionName() {
    return fPositionName;
  }

  public void setPositionName(String aPositionName) {
    fPositionName = aPositionName;
  }

  public String getVoice() {
    return fVoice;
  }

  public void setVoice(String aVoice) {
    fVoice = aVoice;
  }

  public String getElectronicMailAddress() {
    return fElectronicMailAddress;
  }

  public void setElectronicMailAddress(String aElectronicMailAddress) {
    // No format check is done; any string, including null, is accepted.
    fElectronicMailAddress = aElectronicMailAddress;
  }
}
