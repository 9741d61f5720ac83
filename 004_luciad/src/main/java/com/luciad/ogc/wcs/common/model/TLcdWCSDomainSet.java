package com.luciad.ogc.wcs.common.model;

/**
 * The domain set of a coverage offering (only its spatial domain is kept).
 */
public class TLcdWCSDomainSet {

  private TLcdWCSSpatialDomain fSpatialDomain;

  public TLcdWCSSpatialDomain getSpatialDomain() {
    return fSpatialDomain;
  }

  public void setSpatialDomain(TLcdWCSSpatialDomain aSpatialDomain) {
    fSpatialDomain = aSpatialDomain;
  }
}
