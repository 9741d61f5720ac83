package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractAdhocQueryExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;

import java.util.List;

/**
 * A query of a GetFeature, GetFeatureWithLock or LockFeature request: the type names, the
 * property names to return (projection), the filter (selection) and the sort order.
 */
public class TLinWFSQuery extends TLinOGCAbstractAdhocQueryExpression {

  public TLinWFSQuery() {
    this(TLinWFS20DataTypes.QueryType);
  }

  public TLinWFSQuery(TLcdDataType aType) {
    super(aType);
  }

  public TLcdOGCFilter getFilter() {
    return (TLcdOGCFilter) getAbstractSelectionClause();
  }

  public void setFilter(TLcdOGCFilter aFilter) {
    setAbstractSelectionClause(aFilter);
  }

  public TLcdOGCSortBy getSortBy() {
    return (TLcdOGCSortBy) getAbstractSortingClause();
  }

  public void setSortBy(TLcdOGCSortBy aSortBy) {
    setAbstractSortingClause(aSortBy);
  }

  public int getPropertyNameCount() {
    return getAbstractProjectionClause().size();
  }

  /**
   * @return the text of the index-th property name of the projection clause
   */
  public String getPropertyName(int aIndex) {
    Object propertyName = getAbstractProjectionClause().get(aIndex);
    if (propertyName instanceof TLcdOGCPropertyName) {
      return ((TLcdOGCPropertyName) propertyName).getXPath().toString();
    }
    return propertyName.toString();
  }

  public void addPropertyName(String aPropertyName) {
    getAbstractProjectionClause().add(aPropertyName);
  }

  public String getSrsName() {
    return (String) getValue("srsName");
  }

  public void setSrsName(String aSrsName) {
    setValue("srsName", aSrsName);
  }

  /**
   * @return the server feature types already resolved for the type names, in the same order (may
   *         be empty)
   */
  @SuppressWarnings("unchecked")
  public List<Object> getFeatureTypeList() {
    return (List<Object>) getValue("featureTypes");
  }
}
