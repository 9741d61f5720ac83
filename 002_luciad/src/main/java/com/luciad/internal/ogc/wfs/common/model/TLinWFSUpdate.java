/*
 * Models an update transaction action: the qualified name of the feature type, a list of property
 * entries each with a path and a new value, a filter that selects the features, and input format
 * and srsName strings. All values are stored by property name on the data object, and the
 * no-argument constructor uses the WFS 2.0 update type.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import java.util.List;
import javax.xml.namespace.QName;

/**
 * An Update action: the new property values of the features of one type that a filter selects.
 */
public class TLinWFSUpdate extends TLinWFSAbstractTransactionAction {

  public TLinWFSUpdate() {
    this(TLinWFS20DataTypes.UpdateType);
  }

  public TLinWFSUpdate(TLcdDataType aType) {
    super(aType);
  }

  public QName getTypeName() {
    return (QName) getValue("typeName");
  }

  public void setTypeName(QName aValue) {
    setValue("typeName", aValue);
  }

  /**
   * Only a getter exists, and the elements are cast to TLinWFSProperty without being checked.
   */
  @SuppressWarnings("unchecked")
  public List<TLinWFSProperty> getProperty() {
    return (List<TLinWFSProperty>) getValue("property");
  }

  public TLcdOGCFilter getFilter() {
    return (TLcdOGCFilter) getValue("filter");
  }

  public void setFilter(TLcdOGCFilter aValue) {
    setValue("filter", aValue);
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
