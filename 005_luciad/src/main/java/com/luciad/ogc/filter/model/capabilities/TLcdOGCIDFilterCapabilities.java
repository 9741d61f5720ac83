/*
 * Keeps the supported EID and FID kinds as two string lists stored under the EID and FID
 * properties. The add, get and count methods act directly on the list returned for each property.
 */
package com.luciad.ogc.filter.model.capabilities;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;

/**
 * The id capabilities: the kinds of element ids (EID) and feature ids (FID) supported.
 */
public class TLcdOGCIDFilterCapabilities extends TLcdDataObject {

  public TLcdOGCIDFilterCapabilities() {
    super(TLcdOGCFilterDataTypes.Id_CapabilitiesType);
  }

  @SuppressWarnings("unchecked")
  private List<String> eids() {
    // The add, get and count methods act on this list, so they require the EID property to hold a
    // list; a null value makes them throw.
    return (List<String>) getValue("EID");
  }

  @SuppressWarnings("unchecked")
  private List<String> fids() {
    return (List<String>) getValue("FID");
  }

  public void addEID(String aEID) {
    // Entries are appended without a duplicate check, unlike the operator lists of the scalar
    // capabilities.
    eids().add(aEID);
  }

  public String getEID(int aIndex) {
    return eids().get(aIndex);
  }

  public int getEIDCount() {
    return eids().size();
  }

  public void addFID(String aFID) {
    fids().add(aFID);
  }

  public String getFID(int aIndex) {
    return fids().get(aIndex);
  }

  public int getFIDCount() {
    return fids().size();
  }
}
