/*
 * Mutable holder for the identification of a service: title, abstract, keyword groups, service
 * type with its versions, fees and access constraints. All lists start empty and can only grow,
 * and nothing is validated or deduplicated.
 */
package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The ServiceIdentification section of OWS capabilities.
 */
public class TLcdOWSServiceIdentification {

  private String fTitle;
  private String fAbstract;
  /**
   * Each entry is a separate keyword group, which may carry its own type.
   */
  private List<TLcdOWSKeywords> fKeywords = new ArrayList<TLcdOWSKeywords>();
  private TLcdOWSCode fServiceType;
  /**
   * Versions are kept in the order added; no ordering or format check is applied.
   */
  private List<String> fServiceTypeVersions = new ArrayList<String>();
  private String fFees;
  private List<String> fAccessConstraints = new ArrayList<String>();

  public String getTitle() {
    return fTitle;
  }

  public void setTitle(String aTitle) {
    fTitle = aTitle;
  }

  public String getAbstract() {
    return fAbstract;
  }

  public void setAbstract(String aAbstract) {
    fAbstract = aAbstract;
  }

  public int getKeywordsCount() {
    return fKeywords.size();
  }

  /**
   * The indexed getters throw IndexOutOfBoundsException for an index outside zero to the matching
   * count minus one.
   */
  public TLcdOWSKeywords getKeywords(int aIndex) {
    return fKeywords.get(aIndex);
  }

  public void addKeywords(TLcdOWSKeywords aKeywords) {
    fKeywords.add(aKeywords);
  }

  public TLcdOWSCode getServiceType() {
    return fServiceType;
  }

  public void setServiceType(TLcdOWSCode aServiceType) {
    fServiceType = aServiceType;
  }

  public int getServiceTypeVersionCount() {
    return fServiceTypeVersions.size();
  }

  public String getServiceTypeVersion(int aIndex) {
    return fServiceTypeVersions.get(aIndex);
  }

  /**
   * Adding the same version twice keeps both entries.
   */
  public void addServiceTypeVersion(String aVersion) {
    fServiceTypeVersions.add(aVersion);
  }

  public String getFees() {
    return fFees;
  }

  public void setFees(String aFees) {
    fFees = aFees;
  }

  public int getAccessConstraintsCount() {
    return fAccessConstraints.size();
  }

  public String getAccessConstraints(int aIndex) {
    return fAccessConstraints.get(aIndex);
  }

  public void addAccessConstraints(String aAccessConstraints) {
    fAccessConstraints.add(aAccessConstraints);
  }
}
