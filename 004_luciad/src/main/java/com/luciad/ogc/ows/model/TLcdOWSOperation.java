/*
 * Describes one named operation of a service with its DCPs and two lists of domains, parameters
 * and constraints. The lists grow through add methods and are read by index or as live lists.
 * Clone makes a deep copy of all three lists, cloning each DCP and each domain.
 */
package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An operation of an OGC web service (GetCapabilities, GetCoverage, ...) with the DCPs through
 * which it is reached.
 */
public class TLcdOWSOperation implements Cloneable {

  private String fName;
  /**
   * TLcdOWSHttpTransport.findHref walks this list from index 0 and takes the first GET or POST it
   * finds, so the order of addDCP calls decides which endpoint is used.
   */
  private List<TLcdOWSDCP> fDCPs = new ArrayList<>();

  public TLcdOWSOperation() {
  }

  public TLcdOWSOperation(String aName) {
    fName = aName;
  }

  public String getName() {
    return fName;
  }

  public void setName(String aName) {
    fName = aName;
  }

  public void addDCP(TLcdOWSDCP aDCP) {
    fDCPs.add(aDCP);
  }

  public int getDCPCount() {
    return fDCPs.size();
  }

  public TLcdOWSDCP getDCP(int aIndex) {
    return fDCPs.get(aIndex);
  }

  // Members used by the WFS server capabilities, the WFS client, WCS 2.0 and CSW.
  private List<TLcdOWSDomain> fParameters = new ArrayList<>();
  private List<TLcdOWSDomain> fConstraints = new ArrayList<>();

  /**
   * @return the live list of DCPs
   */
  public List<TLcdOWSDCP> getDCP() {
    // Returns the same list that addDCP fills, not a copy; changes made through it show in
    // getDCPCount and getDCP(int).
    return fDCPs;
  }

  public List<TLcdOWSDomain> getParameter() {
    return fParameters;
  }

  public int getParameterCount() {
    return fParameters.size();
  }

  public TLcdOWSDomain getParameter(int aIndex) {
    return fParameters.get(aIndex);
  }

  public void addParameter(TLcdOWSDomain aParameter) {
    fParameters.add(aParameter);
  }

  public List<TLcdOWSDomain> getConstraint() {
    return fConstraints;
  }

  public int getConstraintCount() {
    return fConstraints.size();
  }

  public TLcdOWSDomain getConstraint(int aIndex) {
    return fConstraints.get(aIndex);
  }

  public void addConstraint(TLcdOWSDomain aConstraint) {
    fConstraints.add(aConstraint);
  }

  /**
   * @return a deep copy of this operation's DCPs and endpoints
   */
  @Override
  public Object clone() {
    try {
      // super.clone shares the name string, which is immutable, and the three list references,
      // which are replaced below.
      TLcdOWSOperation clone = (TLcdOWSOperation) super.clone();
      clone.fDCPs = new ArrayList<>();
      for (TLcdOWSDCP dcp : fDCPs) {
        clone.fDCPs.add((TLcdOWSDCP) dcp.clone());
      }
      // Domains are cloned too, so the copy's parameter and constraint lists can be edited on
      // their own.
      clone.fParameters = new ArrayList<>();
      for (TLcdOWSDomain parameter : fParameters) {
        clone.fParameters.add((TLcdOWSDomain) parameter.clone());
      }
      clone.fConstraints = new ArrayList<>();
      for (TLcdOWSDomain constraint : fConstraints) {
        clone.fConstraints.add((TLcdOWSDomain) constraint.clone());
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return "TLcdOWSOperation[" + fName + "]";
  }
}
