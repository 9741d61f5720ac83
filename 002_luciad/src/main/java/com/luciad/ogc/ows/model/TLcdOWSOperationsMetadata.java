/*
 * Holds three mutable lists: the operations, and the parameter and constraint domains that apply
 * service-wide. The list getters return the live lists, so callers can add or remove entries
 * through them as well as through addOperation.
 */
package com.luciad.ogc.ows.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The OperationsMetadata section of OWS capabilities: the operations of the service and the
 * service-wide parameters and constraints.
 */
public class TLcdOWSOperationsMetadata implements Cloneable {

  private List<TLcdOWSOperation> fOperation = new ArrayList<TLcdOWSOperation>();
  private List<TLcdOWSDomain> fParameter = new ArrayList<TLcdOWSDomain>();
  private List<TLcdOWSDomain> fConstraint = new ArrayList<TLcdOWSDomain>();

  public List<TLcdOWSOperation> getOperation() {
    return fOperation;
  }

  public int getOperationCount() {
    return fOperation.size();
  }

  public TLcdOWSOperation getOperation(int aIndex) {
    return fOperation.get(aIndex);
  }

  /**
   * @return the first operation with the given name, or null
   */
  public TLcdOWSOperation getOperationByName(String aName) {
    // Linear search: with duplicate names the earliest added operation wins, and a null name never
    // matches, so the result is null.
    for (TLcdOWSOperation operation : fOperation) {
      if (aName != null && aName.equals(operation.getName())) {
        return operation;
      }
    }
    return null;
  }

  public void addOperation(TLcdOWSOperation aOperation) {
    fOperation.add(aOperation);
  }

  public List<TLcdOWSDomain> getParameter() {
    return fParameter;
  }

  public List<TLcdOWSDomain> getConstraint() {
    return fConstraint;
  }

  @Override
  public Object clone() {
    try {
      TLcdOWSOperationsMetadata clone = (TLcdOWSOperationsMetadata) super.clone();
      // Each operation is copied with its own clone, so changes to an operation of the clone do
      // not reach this object.
      clone.fOperation = new ArrayList<TLcdOWSOperation>();
      for (TLcdOWSOperation operation : fOperation) {
        clone.fOperation.add((TLcdOWSOperation) operation.clone());
      }
      // Only the lists are new and the domain objects are shared. Editing a domain in either copy
      // shows in both, while adding to or removing from a list does not.
      clone.fParameter = new ArrayList<TLcdOWSDomain>(fParameter);
      clone.fConstraint = new ArrayList<TLcdOWSDomain>(fConstraint);
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
