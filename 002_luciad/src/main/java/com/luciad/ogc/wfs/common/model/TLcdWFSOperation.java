package com.luciad.ogc.wfs.common.model;

/**
 * An operation that a WFS allows on a feature type (the Operations element of a FeatureType):
 * Query, Insert, Update, Delete or Lock.
 */
public final class TLcdWFSOperation {

  public static final TLcdWFSOperation QUERY = new TLcdWFSOperation("Query");
  public static final TLcdWFSOperation INSERT = new TLcdWFSOperation("Insert");
  public static final TLcdWFSOperation UPDATE = new TLcdWFSOperation("Update");
  public static final TLcdWFSOperation DELETE = new TLcdWFSOperation("Delete");
  public static final TLcdWFSOperation LOCK = new TLcdWFSOperation("Lock");

  private final String fName;

  private TLcdWFSOperation(String aName) {
    fName = aName;
  }

  public String getName() {
    return fName;
  }

  @Override
  public String toString() {
    return fName;
  }
}
