/*
 * Keeps four separate ordered lists of CRS code lists, one per role, each with its own add, count
 * and indexed get methods. Adding to one list leaves the others unchanged, and no list is derived
 * from another. An index outside a list's 0..count-1 range throws IndexOutOfBoundsException.
 */
package com.luciad.ogc.wcs.common.model;

import com.luciad.format.gml3.model.base.ILcdGML3CodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * The CRSs of a coverage offering: CRSs for both request and response, request-only,
 * response-only and native ones (each a list of CRS names).
 */
public class TLcdWCSSupportedCRSs {

  /**
   * Each element is one code list, which can itself hold several CRS names. A count is therefore
   * the number of code lists added, not the number of CRS names.
   */
  private final List<ILcdGML3CodeList> fRequestResponseCRSs = new ArrayList<>();
  private final List<ILcdGML3CodeList> fRequestCRSs = new ArrayList<>();
  private final List<ILcdGML3CodeList> fResponseCRSs = new ArrayList<>();
  private final List<ILcdGML3CodeList> fNativeCRSs = new ArrayList<>();

  public void addRequestResponseCRSs(ILcdGML3CodeList aCRSs) {
    fRequestResponseCRSs.add(aCRSs);
  }

  public int getRequestResponseCRSsCount() {
    return fRequestResponseCRSs.size();
  }

  public ILcdGML3CodeList getRequestResponseCRSs(int aIndex) {
    return fRequestResponseCRSs.get(aIndex);
  }

  public void addRequestCRSs(ILcdGML3CodeList aCRSs) {
    fRequestCRSs.add(aCRSs);
  }

  public int getRequestCRSsCount() {
    return fRequestCRSs.size();
  }

  public ILcdGML3CodeList getRequestCRSs(int aIndex) {
    return fRequestCRSs.get(aIndex);
  }

  public void addResponseCRSs(ILcdGML3CodeList aCRSs) {
    fResponseCRSs.add(aCRSs);
  }

  public int getResponseCRSsCount() {
    return fResponseCRSs.size();
  }

  public ILcdGML3CodeList getResponseCRSs(int aIndex) {
    return fResponseCRSs.get(aIndex);
  }

  public void addNativeCRSs(ILcdGML3CodeList aCRSs) {
    fNativeCRSs.add(aCRSs);
  }

  public int getNativeCRSsCount() {
    return fNativeCRSs.size();
  }

  public ILcdGML3CodeList getNativeCRSs(int aIndex) {
    return fNativeCRSs.get(aIndex);
  }
}
