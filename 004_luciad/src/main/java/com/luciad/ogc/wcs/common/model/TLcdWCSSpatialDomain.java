package com.luciad.ogc.wcs.common.model;

import com.luciad.format.gml3.model.geometry.ILcdGML3Envelope;

import java.util.ArrayList;
import java.util.List;

/**
 * The spatial domain of a coverage offering: its envelopes, in one or more CRSs.
 */
public class TLcdWCSSpatialDomain {

  private final List<ILcdGML3Envelope> fEnvelopes = new ArrayList<>();

  public void addEnvelope(ILcdGML3Envelope aEnvelope) {
    fEnvelopes.add(aEnvelope);
  }

  public int getEnvelopeCount() {
    return fEnvelopes.size();
  }

  public ILcdGML3Envelope getEnvelope(int aIndex) {
    return fEnvelopes.get(aIndex);
  }
}
