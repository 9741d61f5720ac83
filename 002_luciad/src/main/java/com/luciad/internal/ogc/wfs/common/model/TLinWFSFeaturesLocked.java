/*
 * Holds the list of resource ids of locked features as a property of a data object.
 * TLinWFSLockFeatureResponse stores one of these as its locked part.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import java.util.List;

/**
 * The ids of the features a lock request locked.
 */
public class TLinWFSFeaturesLocked extends TLcdDataObject {

  public TLinWFSFeaturesLocked() {
    this(TLinWFS20DataTypes.FeaturesLockedType);
  }

  public TLinWFSFeaturesLocked(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLinOGCResourceId> getResourceId() {
    return (List<TLinOGCResourceId>) getValue("resourceId");
  }

}
