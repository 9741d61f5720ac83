/*
 * Wraps the internal record of a feature created or modified by a WFS transaction, reading its
 * handle and resource ids through on each call and handing them out only as unmodifiable lists.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSCreatedOrModifiedFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Facade for the internal representation of a TLinWFSCreatedOrModifiedFeature.
 */
public class TLcdWFSCreatedOrModifiedFeature {

  private TLinWFSCreatedOrModifiedFeature feature;

  TLcdWFSCreatedOrModifiedFeature( TLinWFSCreatedOrModifiedFeature aFeature ) {
    feature = aFeature;
  }

  public String getHandle() {
    return feature.getHandle();
  }

  List<TLinOGCResourceId> getResourceId() {
    return Collections.unmodifiableList( feature.getResourceId() );
  }

  /**
   * Copies each resource id's rid string into a new list, keeping the original order, so an empty
   * resource id list gives an empty result.
   */
  public List<String> getFeatureIdentifiers() {
    List<TLinOGCResourceId> resourceIds = feature.getResourceId();
    List<String> result = new ArrayList<String>( resourceIds.size() );
    for ( TLinOGCResourceId resourceId : resourceIds ) {
      result.add( resourceId.getRid() );
    }
    return Collections.unmodifiableList( result );
  }
}
