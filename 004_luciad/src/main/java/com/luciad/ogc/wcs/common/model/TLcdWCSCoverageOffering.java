/*
 * Extends the capabilities brief of a coverage with five separately settable parts: domain set,
 * range set, supported CRSs, formats and interpolations. Each part is a plain reference that is
 * stored and returned as given, so callers share the same objects. A part left unset reads as
 * null. Name, label, description and envelope are inherited from the brief.
 */
package com.luciad.ogc.wcs.common.model;

/**
 * The full description of a coverage (DescribeCoverage): domain, range, CRSs, formats and
 * interpolation methods.
 */
public class TLcdWCSCoverageOffering extends TLcdWCSCoverageOfferingBrief {

  /**
   * All five fields start null and change only through their setters, and no setter validates its
   * argument.
   */
  private TLcdWCSDomainSet fDomainSet;
  private TLcdWCSRangeSet fRangeSet;
  private TLcdWCSSupportedCRSs fSupportedCRSs;
  private TLcdWCSSupportedFormats fSupportedFormats;
  private TLcdWCSSupportedInterpolations fSupportedInterpolations;

  public TLcdWCSDomainSet getDomainSet() {
    return fDomainSet;
  }

  public void setDomainSet(TLcdWCSDomainSet aDomainSet) {
    fDomainSet = aDomainSet;
  }

  public TLcdWCSRangeSet getRangeSet() {
    return fRangeSet;
  }

  public void setRangeSet(TLcdWCSRangeSet aRangeSet) {
    fRangeSet = aRangeSet;
  }

  public TLcdWCSSupportedCRSs getSupportedCRSs() {
    return fSupportedCRSs;
  }

  public void setSupportedCRSs(TLcdWCSSupportedCRSs aSupportedCRSs) {
    fSupportedCRSs = aSupportedCRSs;
  }

  public TLcdWCSSupportedFormats getSupportedFormats() {
    return fSupportedFormats;
  }

  public void setSupportedFormats(TLcdWCSSupportedFormats aSupportedFormats) {
    fSupportedFormats = aSupportedFormats;
  }

  public TLcdWCSSupportedInterpolations getSupportedInterpolations() {
    return fSupportedInterpolations;
  }

  public void setSupportedInterpolations(TLcdWCSSupportedInterpolations aSupportedInterpolations) {
    fSupportedInterpolations = aSupportedInterpolations;
  }
}
