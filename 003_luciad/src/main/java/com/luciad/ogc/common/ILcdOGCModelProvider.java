package com.luciad.ogc.common;

import com.luciad.model.ILcdModel;

import java.io.IOException;

/**
 * ILcdOGCModelProvider is an interface for classes that can provide models with a given name.
 * The ILcdOGCModelProvider interface is useful for information providers that get the server models
 * from something that cannot be represented as a URL.
 *
 */
public interface ILcdOGCModelProvider {

  /**
   * Returns an <code>ILcdModel</code> for the specified model name.
   *
   * @param aModelName a string identifying the model. In the OGCServer this name
   *                   is specified as the WMS layer or WFS featureType name.
   *  @param aContext containing the request being processed. It can be useful for decoders that want to
   *  retrieve additional information from the request
   * @return the model corresponding to the model name.
   */
  public ILcdModel getModel(String aModelName, ALcdRequestContext aContext) throws IOException;

}
