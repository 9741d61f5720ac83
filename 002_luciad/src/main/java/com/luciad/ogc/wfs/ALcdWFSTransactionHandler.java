package com.luciad.ogc.wfs;

import com.luciad.ogc.filter.model.TLcdOGCFilter;

import java.util.List;

/**
 * A transaction handler can be used to handle transactional parts of a WFS request, such
 * as an update, insert or delete request.
 * <p/>
 * As soon as rollback or commit is called, the transaction is done and no further
 * methods can be called.
 */
public abstract class ALcdWFSTransactionHandler {

  /**
   * Performs the insert action.
   *
   * @param aWFSFeatureType       the feature whose properties must be inserted
   * @param aModels               the insertion models
   * @param aLockId               the lock id of a lock we own, if one previously was created by the client of this feature's model
   * @param aRequestContext       the context of the current request
   * @return a List of FeatureIDs for the created elements
   * @throws TLcdWFSServiceException when failing to perform insert action
   */
  public abstract List<Object> handleInsert( ILcdWFSFeatureType aWFSFeatureType,
                                             List<Object> aModels,
                                             String aLockId,
                                             TLcdWFSRequestContext aRequestContext )
      throws TLcdWFSServiceException;

  /**
   * Performs the update action.
   *
   * @param aWFSFeatureType       the feature whose properties are to be updated
   * @param aUpdateProperties     the list of {@link TLcdWFSTransactionUpdateProperty TLcdWFSTransactionUpdateProperty}s
   * @param aFeatureIds           List of feature IDs that should be updated
   * @param aFeatures             List of features that should be updated, that is, replace the old version of the feature.
   * @param aFilter               The applicable filter, if applicable.
   * @param aLockId               the lock id of a lock we own, if one previously was created by the client of this feature's model
   * @param aRequestContext       the context of the current request
   * @return the total number of features that have been updated.
   * @throws TLcdWFSServiceException when failing to perform the update action
   */
  public abstract int handleUpdateSFCT( ILcdWFSFeatureType aWFSFeatureType,
                                        List<TLcdWFSTransactionUpdateProperty> aUpdateProperties,
                                        List<Object> aFeatureIds,
                                        List<Object> aFeatures,
                                        TLcdOGCFilter aFilter,
                                        String aLockId,
                                        TLcdWFSRequestContext aRequestContext ) throws TLcdWFSServiceException;

  /**
   * Performs the delete action.
   * @param aWFSFeatureType       the feature for which the feature IDs are provided
   * @param aFeatureIds           a list of feature IDs of feature model members that will be deleted.
   * @param aFilter               The applicable filter, if applicable.
   * @param aLockId               the lock id of a lock we own, if one previously was created by the client of this feature's model
   * @param aRequestContext       the context of the current request
   * @return the total number of features that have been deleted.
   * @throws TLcdWFSServiceException when failing to perform the delete action
   */
  public abstract int handleDeleteSFCT( ILcdWFSFeatureType aWFSFeatureType,
                                        List<Object> aFeatureIds,
                                        TLcdOGCFilter aFilter,
                                        String aLockId,
                                        TLcdWFSRequestContext aRequestContext ) throws TLcdWFSServiceException;

  /**
   * Commits the transactional actions performed earlier.
   * If this method is called, no more actions can be performed by this transaction handler.
   *
   * @param aLockId               the lock id of a lock we own, if features were locked while performing the transactional actions.
   * @param aRequestContext       the context of the current request
   * @throws TLcdWFSServiceException when failing to commit transactional actions
   */
  public abstract void commit( String aLockId, TLcdWFSRequestContext aRequestContext ) throws TLcdWFSServiceException;

  /**
   * Rollbacks the transactional actions performed earlier.
   * If this method is called, no more actions can be performed by this transaction handler.
   * @param aRequestContext       the context of the current request
   */
  public abstract void rollback( TLcdWFSRequestContext aRequestContext );
}
