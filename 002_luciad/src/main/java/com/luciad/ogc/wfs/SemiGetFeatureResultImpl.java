/*
 * Mutable holder pairing a model with the feature type of its features. Both fields stay null
 * until their setters are called.
 */
package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;

class SemiGetFeatureResultImpl
    implements SemiGetFeatureResult {
  private ILcdWFSFeatureType featureType;
  private ILcdModel model;

  public ILcdModel getModel() {
    return model;
  }

  public void setModel( ILcdModel aModel ) {
    this.model = aModel;
  }

  public ILcdWFSFeatureType getFeatureType() {
    return featureType;
  }

  public void setFeatureType( ILcdWFSFeatureType aFeatureType ) {
    this.featureType = aFeatureType;
  }

}
