/*
 * Carries per-request state for WFS processing: the incoming request, the advertised feature type
 * list, the model provider and the requested feature types. Lock requests also carry the lock, the
 * version string and the filtered model factory. Fields are set only by the package-private
 * constructors and read through getters.
 */
package com.luciad.ogc.wfs;

import com.luciad.ogc.common.ALcdRequestContext;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ILcdRequest;

public final class TLcdWFSRequestContext extends ALcdRequestContext {
  private ILcdRequest request;
  private ILcdWFSFeatureTypeList availableFeatureTypes;
  private ILcdOGCModelProvider modelProvider;
  private ILcdWFSFeatureType[] requestedFeatureTypes;
  private ALcdWFSLock lock;
  private String fVersion;
  private ILcdWFSFilteredModelFactory filteredModelFactory;

  /**
   * Leaves the lock, version and filtered model factory null; the requested-type array is stored
   * as given.
   */
  TLcdWFSRequestContext(ILcdRequest aRequest, ILcdWFSFeatureTypeList aFeatureTypeList,
                        ILcdOGCModelProvider aModelProvider,
                        ILcdWFSFeatureType[] aRequestedFeatureTypes) {
    request = aRequest;
    availableFeatureTypes = aFeatureTypeList;
    modelProvider = aModelProvider;
    requestedFeatureTypes = aRequestedFeatureTypes;
  }

  /**
   * Adds the lock, version and filtered model factory, which processLock reads back while
   * converting and locking features.
   */
  TLcdWFSRequestContext(ILcdRequest aRequest,
                        ILcdWFSFeatureTypeList aFeatureTypeList,
                        ILcdOGCModelProvider aModelProvider,
                        ILcdWFSFeatureType[] aRequestedFeatureTypes,
                        ILcdWFSFilteredModelFactory aFilteredModelFactory,
                        ALcdWFSLock aLock,
                        String aVersion) {
    this(aRequest, aFeatureTypeList, aModelProvider, aRequestedFeatureTypes);
    fVersion = aVersion;
    lock = aLock;
    filteredModelFactory = aFilteredModelFactory;
  }

  public ILcdRequest getRequest() {
    return request;
  }

  public ILcdWFSFeatureTypeList getAvailableFeatureTypes() {
    return availableFeatureTypes;
  }

  public ILcdOGCModelProvider getModelProvider() {
    return modelProvider;
  }

  /**
   * A null array counts as 0 types; valid indexes for getRequestedFeatureType run from 0 to this
   * count minus one.
   */
  public int getRequestedFeatureTypeCount() {
    return (requestedFeatureTypes == null) ? 0 : requestedFeatureTypes.length;
  }

  public ILcdWFSFeatureType getRequestedFeatureType(int aIndex) {
    return requestedFeatureTypes[ aIndex ];
  }

  public ILcdWFSFilteredModelFactory getFilteredModelFactory() {
    return filteredModelFactory;
  }

  /**
   * Null when the context was built with the four-argument constructor.
   */
  public ALcdWFSLock getLock() {
    return lock;
  }

  public String getVersion() {
    return fVersion;
  }
}
