/*
 * Holds the list of resource ids of features that stayed unlocked as a property of a data object.
 * TLinWFSLockFeatureResponse stores one of these as its not-locked part.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import java.util.List;

/**
 * The ids of the features a lock request could not lock.
 */
public class TLinWFSFeaturesNotLocked extends TLcdDataObject {

  public TLinWFSFeaturesNotLocked() {
    this(TLinWFS20DataTypes.FeaturesNotLockedType);
  }

  public TLinWFSFeaturesNotLocked(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLinOGCResourceId> getResourceId() {
    return (List<TLinOGCResourceId>) getValue("resourceId");
  }

}
