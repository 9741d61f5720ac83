package com.luciad.ogc.wfs;

/**
 * Factory interface that can be used to create an {@link ALcdWFSLock}.
 */
public interface ILcdWFSLockFactory {

  /**
   * Creates and returns a lock which persists until the given time.
   *
   * @param aLockEnd  The time when the lock expires.
   *
   * @return an {@link ALcdWFSLock}
   */
  ALcdWFSLock createLock( long aLockEnd );

}
