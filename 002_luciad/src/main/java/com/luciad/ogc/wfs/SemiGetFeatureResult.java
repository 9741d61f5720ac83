package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;

/**
 * Represents the result of a GetFeature call. It maintains a reference to the model that was generated for this
 * result, and a reference to the feature type of the features in the model.
 *
 */
interface SemiGetFeatureResult {

  ILcdModel getModel();

  /**
   * Describes the features held by getModel() for the same result.
   */
  ILcdWFSFeatureType getFeatureType();

}
