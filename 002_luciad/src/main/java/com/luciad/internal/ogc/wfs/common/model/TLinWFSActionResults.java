/*
 * Wraps a data object of the action results type and exposes its feature property as a typed list
 * of created or modified feature entries.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import java.util.List;

/**
 * The features created (InsertResults) or changed (UpdateResults) by a transaction.
 */
public class TLinWFSActionResults extends TLcdDataObject {

  /**
   * Uses the WFS 2.0 action results type; the other constructor takes any type.
   */
  public TLinWFSActionResults() {
    this(TLinWFS20DataTypes.ActionResultsType);
  }

  public TLinWFSActionResults(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLinWFSCreatedOrModifiedFeature> getFeature() {
    return (List<TLinWFSCreatedOrModifiedFeature>) getValue("feature");
  }

}
