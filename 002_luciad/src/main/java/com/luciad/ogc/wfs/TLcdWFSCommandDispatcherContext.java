/*
 * Immutable bundle of the collaborators a WFS server shares between its request handlers: feature
 * type list, model provider, encoder and decoder factories, metadata, locking, transactions, query
 * conversion and version filtering. Code in this package builds it once through one of two
 * package-private constructors, and handlers read from it through getters. The DescribeFeatureType
 * handler, for example, copies the feature type list, model provider, client encoder factory,
 * filtered model factory and version filter out of it. Nothing can be changed after construction
 * because there are no setters.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.ogc.wfs.ILinWFSFeatureDecoder;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.common.ILcdOGCModelDecoderFactory;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.ows.model.TLcdOWSServiceProvider;
import com.luciad.util.ILcdFilter;

/**
 * The class is final and its constructors are package-private, so only code in this package can
 * create instances.
 */
public final class TLcdWFSCommandDispatcherContext {

  private ILcdWFSFeatureTypeList featureTypeList;
  private ILcdOGCModelProvider modelProvider;
  private ILcdWFSClientModelEncoderFactory clientModelEncoderFactory;
  private ILcdWFSServerModelEncoderFactory serverModelEncoderFactory;
  private ILcdOGCModelDecoderFactory modelDecoderFactory;
  private ILcdWFSFilteredModelFactory filteredModelFactory;
  private ILcdWFSServiceMetaData serviceMetaData;
  private TLcdOWSServiceProvider serviceProvider;
  private TLcdWFSLockManager lockManager;
  private ILinWFSFeatureDecoder featureDecoder;
  private ILcdWFSTransactionHandlerFactory transactionHandlerFactory;
  /**
   * Stays 0 when the short constructor is used.
   */
  private int defaultMaxFeatures;
  /**
   * This field and the feature decoder and version filter are exposed only through package-private
   * getters.
   */
  private WfsQueryConverter queryConverter;
  private ILcdModelReferenceParser modelReferenceParser;
  /**
   * Passed to the version check in the DescribeFeatureType handler; null when the short
   * constructor is used.
   */
  private ILcdFilter versionFilter;

  /**
   * Sets only the seven core collaborators. The lock manager, service provider, decoder,
   * transaction factory, query converter, reference parser and version filter stay null, and the
   * default feature count stays 0.
   */
  TLcdWFSCommandDispatcherContext(ILcdWFSFeatureTypeList aFeatureTypeList,
                                  ILcdOGCModelProvider aModelProvider,
                                  ILcdWFSClientModelEncoderFactory aClientModelEncoderFactory,
                                  ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory,
                                  ILcdOGCModelDecoderFactory aModelDecoderFactory,
                                  ILcdWFSFilteredModelFactory aFilteredModelFactory,
                                  ILcdWFSServiceMetaData aServiceMetaData) {
    featureTypeList = aFeatureTypeList;
    modelProvider = aModelProvider;
    clientModelEncoderFactory = aClientModelEncoderFactory;
    serverModelEncoderFactory = aServerModelEncoderFactory;
    modelDecoderFactory = aModelDecoderFactory;
    filteredModelFactory = aFilteredModelFactory;
    serviceMetaData = aServiceMetaData;
  }

  TLcdWFSCommandDispatcherContext(ILcdWFSFeatureTypeList aFeatureTypeList,
                                  ILcdOGCModelProvider aModelProvider,
                                  ILcdWFSClientModelEncoderFactory aClientModelEncoderFactory,
                                  ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory,
                                  ILcdOGCModelDecoderFactory aModelDecoderFactory,
                                  ILcdWFSFilteredModelFactory aFilteredModelFactory,
                                  ILcdWFSServiceMetaData aServiceMetaData,
                                  TLcdOWSServiceProvider aServiceProvider,
                                  TLcdWFSLockManager aLockManager,
                                  ILinWFSFeatureDecoder aFeatureDecoder,
                                  ILcdWFSTransactionHandlerFactory aTransactionHandlerFactory,
                                  int aDefaultMaxFeatures,
                                  WfsQueryConverter aQueryConverter,
                                  ILcdModelReferenceParser aReferenceParser,
                                  ILcdFilter aVersionFilter) {
    // Delegates the core fields to the short constructor first, then fills in the remaining ones.
    this(aFeatureTypeList, aModelProvider, aClientModelEncoderFactory, aServerModelEncoderFactory, aModelDecoderFactory, aFilteredModelFactory, aServiceMetaData);
    lockManager = aLockManager;
    featureDecoder = aFeatureDecoder;
    transactionHandlerFactory = aTransactionHandlerFactory;
    serviceProvider = aServiceProvider;
    defaultMaxFeatures = aDefaultMaxFeatures;
    queryConverter = aQueryConverter;
    modelReferenceParser = aReferenceParser;
    versionFilter = aVersionFilter;
  }

  public ILcdWFSFeatureTypeList getFeatureTypeList() {
    return featureTypeList;
  }

  public ILcdOGCModelProvider getModelProvider() {
    return modelProvider;
  }

  public ILcdWFSClientModelEncoderFactory getClientModelEncoderFactory() {
    return clientModelEncoderFactory;
  }

  public ILcdWFSServerModelEncoderFactory getServerModelEncoderFactory() {
    return serverModelEncoderFactory;
  }

  public ILcdOGCModelDecoderFactory getModelDecoderFactory() {
    return modelDecoderFactory;
  }

  public ILcdWFSFilteredModelFactory getFilteredModelFactory() {
    return filteredModelFactory;
  }

  public ILcdWFSServiceMetaData getServiceMetaData() {
    return serviceMetaData;
  }

  public TLcdOWSServiceProvider getServiceProvider() {
    return serviceProvider;
  }

  public TLcdWFSLockManager getLockManager() {
    return lockManager;
  }

  /**
   * Package-private, so only this package can reach the feature decoder.
   */
  ILinWFSFeatureDecoder getFeatureDecoder() {
    return featureDecoder;
  }

  public ILcdWFSTransactionHandlerFactory getTransactionHandlerFactory() {
    return transactionHandlerFactory;
  }

  /**
   * Returns the configured default maximum number of features, or 0 if none was supplied.
   */
  public int getDefaultMaxFeatures() {
    return defaultMaxFeatures;
  }

  WfsQueryConverter getQueryConverter() {
    return queryConverter;
  }

  public ILcdModelReferenceParser getModelReferenceParser() {
    return modelReferenceParser;
  }

  /**
   * Read by the DescribeFeatureType handler's context constructor, which stores it for its version
   * check.
   */
  ILcdFilter getVersionFilter() {
    return versionFilter;
  }
}
