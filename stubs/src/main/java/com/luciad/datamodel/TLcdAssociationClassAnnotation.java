/* Stand-in for the core SDK class TLcdAssociationClassAnnotation, written from its callers in this project. */
package com.luciad.datamodel;

/** Marks a type as an association class: it wraps the value of its role property. */
public class TLcdAssociationClassAnnotation implements ILcdAnnotation {

  private final TLcdDataProperty fRoleProperty;

  public TLcdAssociationClassAnnotation(TLcdDataProperty aRoleProperty) {
    fRoleProperty = aRoleProperty;
  }

  public TLcdDataProperty getRoleProperty() {
    return fRoleProperty;
  }
}
