package com.luciad.ogc.wfs;

import com.luciad.datamodel.TLcdDataModel;

/**
 * A factory for creating a data model for a given <code>ILcdWFSFeatureType</code>.
 */
interface WfsDataModelFactory {

  /**
   * Creates a data model for the given feature type.
   *
   * @param aFeatureType The feature type to create a data model for.
   * @return A data model for the feature type.
   */
  TLcdDataModel createDataModel( ILcdWFSFeatureType aFeatureType );
}
