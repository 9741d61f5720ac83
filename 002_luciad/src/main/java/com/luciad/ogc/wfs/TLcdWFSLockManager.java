/*
 * Keeps the registry of active WFS locks. New locks are made through the factory, then given an
 * expiry and an id from the registry. Existing locks are looked up by id and released by unlocking
 * their features and unregistering them. Each create and each lookup first sweeps out locks that
 * report themselves invalid.
 */
package com.luciad.ogc.wfs;

public class TLcdWFSLockManager {
  private LockRegistry locks = new LockRegistry();
  private ILcdWFSLockFactory lockFactory;

  private boolean cleaningUp = false;
  private Object cleanupMonitor = new Object();

  TLcdWFSLockManager(ILcdWFSLockFactory aFactory) {
    lockFactory = aFactory;
  }

  public ALcdWFSLock createLock(long aExpiry) {
    removeInvalidLocks();
    return registerNewLock( aExpiry );
  }

  /**
   * Features are unlocked before the id is unregistered; a null lock is ignored.
   */
  public void releaseLock(ALcdWFSLock aLock) {
    if (aLock != null) {
      aLock.unlockAllFeatures();
      locks.unregisterLock( aLock.getId() );
    }
  }

  public ALcdWFSLock getLock(String aLockId) throws TLcdWFSServiceException {
    removeInvalidLocks();
    ALcdWFSLock lock = findLock( aLockId );
    if ( lock == null ) {
      throw new TLcdWFSServiceException( "Invalid lock: " + aLockId, TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "LockId" );
    }
    return lock;
  }

  /**
   * The expiry is both passed to the factory and set again on the lock; the id comes from the
   * registry only after registration.
   */
  private ALcdWFSLock registerNewLock(long aExpiry) {
    ALcdWFSLock lock = lockFactory.createLock( aExpiry );
    lock.setExpiry( aExpiry );
    String id = locks.registerLock( lock );
    lock.setId( id );
    return lock;
  }

  private ALcdWFSLock findLock(String aLockId) {
    return aLockId != null ? locks.getLock( aLockId ) : null;
  }

  /**
   * The flag is tested and set under the monitor, so while one thread sweeps, others return at
   * once without waiting. The sweep itself runs outside the monitor.
   */
  private void removeInvalidLocks() {
    synchronized (cleanupMonitor) {
      if(cleaningUp){
        return;
      }
      cleaningUp = true;
    }
    for ( ALcdWFSLock lock : locks.getLocks() ) {
      if ( !lock.isValid() ) {
        locks.unregisterLock( lock.getId() );
      }
    }
    synchronized (cleanupMonitor) {
      cleaningUp = false;
    }
  }


}
