/*
 * Holds four independent properties of a listed coverage, each null until set, with plain getters
 * and setters. The string form uses only the runtime class name and the name field.
 */
package com.luciad.ogc.wcs.common.model;

import com.luciad.format.gml3.model.geometry.ILcdGML3Envelope;

/**
 * A coverage as the capabilities list it: name, label, description and WGS84 envelope.
 */
public class TLcdWCSCoverageOfferingBrief {

  private String fName;
  private String fLabel;
  private String fDescription;
  private ILcdGML3Envelope fLonLatEnvelope;

  public String getName() {
    return fName;
  }

  public void setName(String aName) {
    fName = aName;
  }

  public String getLabel() {
    return fLabel;
  }

  public void setLabel(String aLabel) {
    fLabel = aLabel;
  }

  public String getDescription() {
    return fDescription;
  }

  public void setDescription(String aDescription) {
    fDescription = aDescription;
  }

  public ILcdGML3Envelope getLonLatEnvelope() {
    return fLonLatEnvelope;
  }

  public void setLonLatEnvelope(ILcdGML3Envelope aLonLatEnvelope) {
    fLonLatEnvelope = aLonLatEnvelope;
  }

  @Override
  public String toString() {
    // getClass() yields the subclass name for offerings, for example TLcdWCSCoverageOffering[dem].
    // An unset name prints as null.
    return getClass().getSimpleName() + "[" + fName + "]";
  }
}
