/*
 * Models an insert transaction action: an untyped list of feature objects to insert, plus input
 * format and srsName strings. All are read and written by property name on the data object.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import java.util.List;

/**
 * An Insert action: the features to insert, their input format and srsName.
 */
public class TLinWFSInsert extends TLinWFSAbstractTransactionAction {

  public TLinWFSInsert() {
    this(TLinWFS20DataTypes.InsertType);
  }

  public TLinWFSInsert(TLcdDataType aType) {
    super(aType);
  }

  /**
   * The list is typed Object, so callers must check the type of each element themselves.
   */
  @SuppressWarnings("unchecked")
  public List<Object> getAny() {
    return (List<Object>) getValue("any");
  }

  public String getInputFormat() {
    return (String) getValue("inputFormat");
  }

  public void setInputFormat(String aValue) {
    setValue("inputFormat", aValue);
  }

  public String getSrsName() {
    return (String) getValue("srsName");
  }

  public void setSrsName(String aValue) {
    setValue("srsName", aValue);
  }

}
