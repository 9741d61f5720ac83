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

  private static final TLcdWFSOperation[] ALL = {QUERY, INSERT, UPDATE, DELETE, LOCK};

  private final String fName;

  private TLcdWFSOperation(String aName) {
    fName = aName;
  }

  public String getName() {
    return fName;
  }

  /**
   * @return the operation with the given name (case-insensitive)
   * @throws IllegalArgumentException for an unknown name
   */
  public static TLcdWFSOperation fromName(String aName) {
    for (TLcdWFSOperation operation : ALL) {
      if (operation.fName.equalsIgnoreCase(aName)) {
        return operation;
      }
    }
    throw new IllegalArgumentException("Unknown WFS operation: " + aName);
  }

  @Override
  public String toString() {
    return fName;
  }
}
