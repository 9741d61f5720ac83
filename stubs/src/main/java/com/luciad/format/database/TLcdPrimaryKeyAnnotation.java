/* Stand-in for the core SDK class TLcdPrimaryKeyAnnotation, written from its callers in this project. */
package com.luciad.format.database;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataProperty;

/** Names the property that holds the primary key (the id) of the objects of a data type. */
public class TLcdPrimaryKeyAnnotation implements ILcdAnnotation {

  private final TLcdDataProperty fProperty;

  public TLcdPrimaryKeyAnnotation(TLcdDataProperty aProperty) {
    fProperty = aProperty;
  }

  public TLcdDataProperty getProperty() {
    return fProperty;
  }
}
