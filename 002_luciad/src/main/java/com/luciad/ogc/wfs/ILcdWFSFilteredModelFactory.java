package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

/**
 * Factory interface that can be used to implement filtered views of an underlying model,
 * even if the underlying model itself does not support filtered views.
 */
public interface ILcdWFSFilteredModelFactory {

  /**
   * Creates a wrapper for an <code>ILcdModel</code> with support for filtering.
   *
   * @param aUnfilteredModel  The model that needs wrapping.
   * @param aGetFeatureQuery  Used to specify query parameters.
   *
   * @return  A filtered model.
   */
  ILcdModel createFilteredModel( ILcdModel aUnfilteredModel, TLcdWFSGetFeatureConstraints aGetFeatureQuery ) throws TLcdWFSServiceException;

  /**
   * Returns general capabilities information in the form of an instance of
   * {@link com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities
   * TLcdOGCFilterCapabilities}. In practice, it is hard to support a full filter with all possible operations. Any reference to unsupported features, will cause a exception, and you will not get
   * output.
   *
   * @return filter capabilities for the service
   */
  TLcdOGCFilterCapabilities getFilterCapabilities();

}
