/*
 * Keeps operations in an ArrayList in the order added, accepting duplicates and null.
 * removeOperation(index) shifts the later operations down by one.
 */
package com.luciad.ogc.wfs.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of {@link TLcdWFSOperation}s.
 */
public class TLcdWFSOperationList {

  private final List<TLcdWFSOperation> fOperations = new ArrayList<TLcdWFSOperation>();

  public int getOperationCount() {
    return fOperations.size();
  }

  public TLcdWFSOperation getOperation(int aIndex) {
    return fOperations.get(aIndex);
  }

  public void addOperation(TLcdWFSOperation aOperation) {
    fOperations.add(aOperation);
  }

  public void removeOperation(int aIndex) {
    fOperations.remove(aIndex);
  }

  @Override
  public String toString() {
    // Delegates to the list, which prints each operation's name, e.g. "[Query, Insert]".
    return fOperations.toString();
  }
}
