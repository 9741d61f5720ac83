/*
 * Collects the operations of a service in insertion order, along with a list of exception format
 * strings; callers add and read them by index or look an operation up by name.
 */
package com.luciad.ogc.wcs.common.model;

import com.luciad.ogc.ows.model.TLcdOWSOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * The operations a WCS offers, with their endpoints, and the exception formats it uses.
 */
public class TLcdWCSCapability {

  private final List<TLcdOWSOperation> fOperations = new ArrayList<>();
  private final List<String> fExceptionFormats = new ArrayList<>();

  public void addOperation(TLcdOWSOperation aOperation) {
    fOperations.add(aOperation);
  }

  public int getOperationCount() {
    return fOperations.size();
  }

  public TLcdOWSOperation getOperation(int aIndex) {
    return fOperations.get(aIndex);
  }

  /**
   * @return the operation with this name, or null
   */
  public TLcdOWSOperation getOperationByName(String aName) {
    // A linear scan in insertion order: with duplicate names the first one added wins, operations
    // without a name are skipped, and a null name finds nothing.
    for (TLcdOWSOperation operation : fOperations) {
      if (operation.getName() != null && operation.getName().equals(aName)) {
        return operation;
      }
    }
    return null;
  }

  public void addExceptionFormat(String aFormat) {
    fExceptionFormats.add(aFormat);
  }

  public int getExceptionFormatCount() {
    return fExceptionFormats.size();
  }

  public String getExceptionFormat(int aIndex) {
    return fExceptionFormats.get(aIndex);
  }
}
