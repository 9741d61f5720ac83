/*
 * Models a delete transaction action as a data object with a qualified feature type name and a
 * filter, both stored by property name.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import javax.xml.namespace.QName;

/**
 * A Delete action: the features of one type that a filter selects.
 */
public class TLinWFSDelete extends TLinWFSAbstractTransactionAction {

  public TLinWFSDelete() {
    this(TLinWFS20DataTypes.DeleteType);
  }

  public TLinWFSDelete(TLcdDataType aType) {
    super(aType);
  }

  /**
   * QName equality compares both namespace and local part, so a name only matches a feature type
   * when both agree.
   */
  public QName getTypeName() {
    return (QName) getValue("typeName");
  }

  public void setTypeName(QName aValue) {
    setValue("typeName", aValue);
  }

  public TLcdOGCFilter getFilter() {
    return (TLcdOGCFilter) getValue("filter");
  }

  public void setFilter(TLcdOGCFilter aValue) {
    setValue("filter", aValue);
  }

}
