/*
 * Creates DefaultLock instances and adds each one to a single shared synchronized list, so every
 * lock it makes can check the features the others hold.
 */
package com.luciad.ogc.wfs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class DefaultLockFactory implements ILcdWFSLockFactory {
  private List<DefaultLock> lockCollection;
  private final ILcdWFSFilteredModelFactory filteredModelFactory;

  public DefaultLockFactory(ILcdWFSFilteredModelFactory aFilteredModelFactory) {
    filteredModelFactory = aFilteredModelFactory;
    // A synchronized list serializes individual adds and removes; iterating it still requires
    // holding its monitor.
    lockCollection = Collections.synchronizedList(new ArrayList<DefaultLock>());
  }

  @Override
  public ALcdWFSLock createLock(long aExpiry) {
    DefaultLock lock = new DefaultLock(lockCollection, filteredModelFactory);

    lockCollection.add(lock);

    return lock;
  }
}
