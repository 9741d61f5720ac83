package com.luciad.ogc.wfs;

import com.luciad.internal.ogc.wfs.common.model.ELinWFSAllSome;
import com.luciad.model.ILcdModel;

import java.util.List;
import java.util.Map;

/**
 * The abstract super class of every lock which can be obtained from an
 * {@link ILcdWFSLockFactory ILcdWFSLockFactory}.
 */
public abstract class ALcdWFSLock {
  /**
   * Each action maps one-to-one to the internal ALL/SOME value passed on to the lock
   * implementation.
   */
  public enum LockAction {
    ALL( ELinWFSAllSome.ALL ),
    SOME( ELinWFSAllSome.SOME );
    private final ELinWFSAllSome allSome;

    LockAction( ELinWFSAllSome aAllSome ) {
      allSome = aAllSome;
    }

    ELinWFSAllSome getAllSome() {
      return allSome;
    }

  }

  private String lockId;
  /**
   * -1 means no expiry has been set. isValid is false until setExpiry is called with a
   * non-negative value.
   */
  private long expiry = -1;
  /**
   * The creation time is fixed at construction and never reset. setExpiry therefore measures a new
   * interval from creation, not from the refresh. For example, created at t, setExpiry(300) gives
   * validity until t + 300000 ms. A later setExpiry(600) extends that to t + 600000 ms.
   */
  private long creationTime = System.currentTimeMillis();


  /**
   * In seconds, like setExpiry, 300 is five minutes.
   */
  static final int defaultLockDuration = 300;

  /**
   * Returns the id of this lock.
   * @return the id of this lock.
   */
  public String getId() {
    return lockId;
  }

  void setId( String aId ) {
    lockId = aId;
  }


  /**
   * Returns the expiry time of this lock. The expiry time is defined as a
   * time interval that is added on top of the creation time to determine the actual
   * date and time that this lock expires.
   * @return the expiry time of this lock.
   */
  public long getExpiry() {
    return expiry;
  }

  /**
   * Sets the expiry time of this lock. The expiry time is defined as a
   * time interval that is added on top of the creation time to determine the actual
   * date and time that this lock expires.
   *
   * @param aExpiry in seconds
   * @exception IllegalStateException if the lock has already expired when the method is called
   */
  public void setExpiry( long aExpiry ) {
    // The first call is always accepted because expiry is still negative. Later calls are refused
    // once the lock has lapsed, so an expired lock cannot be revived.
    if ( expiry >= 0 && !isValid() ) {
      throw new IllegalStateException( "Trying to refresh a lock which has expired." );
    }
    expiry = aExpiry;
  }

  /**
   * Indicates whether or not this lock is currently valid.
   * @return true if this lock is currently valid, false if it is expired.
   */
  public boolean isValid() {
    // With expiry a long, 1000 * expiry is computed in long, so large second counts do not
    // overflow int. For example, expiry 300 gives creationTime + 300000.
    return expiry >= 0 && System.currentTimeMillis() < creationTime + 1000 * expiry;
  }


  /**
   * Lock the features identified by the feature constraints in the
   * <code>WFS</code> backend.
   * This method is similar to {@link #getFeaturesWithLock(TLcdWFSGetFeatureConstraints,com.luciad.ogc.wfs.ALcdWFSLock.LockAction,com.luciad.ogc.wfs.TLcdWFSRequestContext)}
   * except that no features are returned. The ids of the locked features are added to
   * <code>aLockedFeatureIds</code>.
   * <p/>
   * Note that locking functionality is optional for a WFS.
   * @param aFeatureConstraintsList the list of {@link TLcdWFSGetFeatureConstraints TLcdWFSGetFeatureConstraints}
   * @param aLockAction             hint for the lock preference
   * @param aRequestContext         the WFS server request context
   * @param aTypeNames              the unprefixed type names to be locked
   * @param aLockedFeatureIds       an empty list that will be filled in with the ids of the locked features
   * @throws TLcdWFSServiceException when failing to lock features in the <code>WFS</code> backend.
   */
  public abstract void lockFeaturesSFCT( List<TLcdWFSGetFeatureConstraints> aFeatureConstraintsList,
                                         LockAction aLockAction,
                                         TLcdWFSRequestContext aRequestContext,
                                         List<String> aTypeNames,
                                         List<String> aLockedFeatureIds
  ) throws TLcdWFSServiceException;


  /** {@link #lockFeaturesSFCT Same as lockFeaturesSFCT} except that locked features are returned. */
  public abstract ILcdModel getFeaturesWithLock( TLcdWFSGetFeatureConstraints aFeatureConstraints,
                                                 LockAction aLockAction,
                                                 TLcdWFSRequestContext aRequestContext ) throws TLcdWFSServiceException;

  /** Unlocks features locked under this lock. */
  public abstract void unlockFeatures( Map<ILcdWFSFeatureType/*typeName*/, List<Object> /*lockedFeatureID*/> aLockedFeatures,
                                       TLcdWFSRequestContext aRequestContext );

  /**
   * Unlocks all features locked under this lock.
   */
  public abstract void unlockAllFeatures();
}
