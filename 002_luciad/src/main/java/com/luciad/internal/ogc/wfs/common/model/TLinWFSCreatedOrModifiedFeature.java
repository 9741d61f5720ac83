/*
 * Represents one entry of action results: a list of resource ids of features plus an optional
 * handle string. Both are properties of a data object, accessed by name.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import java.util.List;

/**
 * The ids of the features one action created or changed.
 */
public class TLinWFSCreatedOrModifiedFeature extends TLcdDataObject {

  public TLinWFSCreatedOrModifiedFeature() {
    this(TLinWFS20DataTypes.CreatedOrModifiedFeatureType);
  }

  public TLinWFSCreatedOrModifiedFeature(TLcdDataType aType) {
    super(aType);
  }

  /**
   * The unchecked cast assumes the stored value is a list of resource ids, and Java does not check
   * the elements at this point.
   */
  @SuppressWarnings("unchecked")
  public List<TLinOGCResourceId> getResourceId() {
    return (List<TLinOGCResourceId>) getValue("resourceId");
  }

  public String getHandle() {
    return (String) getValue("handle");
  }

  public void setHandle(String aValue) {
    setValue("handle", aValue);
  }

}
