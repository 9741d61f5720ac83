/*
 * Grants WFS feature locks by feature ID and keeps the features held by each lock disjoint from
 * those of every other lock in a shared list. Both locking entry points build a filtered model
 * from the request constraints and pass its features to partitionFeatures. While holding the
 * shared list's monitor, partitionFeatures splits them into features free of other locks and
 * features held elsewhere, and records the free ones in this lock unless the ALL action forbids a
 * partial lock. unlockFeatures releases single IDs, and unlockAllFeatures clears this lock and
 * removes it from the shared list.
 */
package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;
import com.luciad.model.TLcd2DBoundsIndexedModel;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class ensures that if two locks exist simultaneously no lock gets the same feature to
 * lock.
 * <p/>
 * When getFeatureWithLock() is called, the feature to lock is first searched in the other locks.
 * If the feature is not locked it is put in the current lock.
 */
class DefaultLock extends ALcdWFSLock {
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(DefaultLock.class.getName());

  // map of ID's to the locked feature
  private Map<String, Object> lockedFeatures;
  /**
   * Shared with every lock made by the same factory. partitionFeatures and unlockFeature
   * synchronize on it, so checking other locks and updating this one happen as a single step.
   */
  private final List<DefaultLock> lockCollection;
  /**
   * Builds the filtered model of candidate features for each constraint.
   */
  private ILcdWFSFilteredModelFactory filteredModelFactory;

  public DefaultLock(List<DefaultLock> aLockCollection, ILcdWFSFilteredModelFactory aFilteredModelFactory) {
    lockedFeatures = new HashMap<String, Object>();
    lockCollection = aLockCollection;
    filteredModelFactory = aFilteredModelFactory;
  }

  /**
   * For each constraint, adds the IDs of features this lock now holds to aLockedFeaturesSFCT and
   * the IDs it could not lock to aUnlockedFeaturesSFCT. Under ALL, one taken feature puts every
   * feature of that constraint in the unlocked list, while features locked for earlier constraints
   * stay locked.
   */
  @Override
  public void lockFeaturesSFCT(List<TLcdWFSGetFeatureConstraints> aConstraints,
                               LockAction aLockAction,
                               TLcdWFSRequestContext aRequestContext,
                               List<String> aLockedFeaturesSFCT,
                               List<String> aUnlockedFeaturesSFCT) throws TLcdWFSServiceException {
    for (TLcdWFSGetFeatureConstraints constraint : aConstraints) {
      ILcdModel filteredModel = null;
      try {
        filteredModel = filteredModelFactory.createFilteredModel(
            aRequestContext.getModelProvider().getModel(constraint.getFeatureType().getSource(), aRequestContext),
            constraint);
      } catch (IOException e) {
        sLogger.error("Could not create a filtered model", e);
        throw new TLcdWFSServiceException("Exception while retrieving features.", TLcdOGCServiceException.CONFIG_ERROR, "");
      }
      // The model is enumerated twice, once for the full list and once for partitioning. The
      // locked list is the full list minus the features that partitioning returned.
      List allFeatures = Collections.list(filteredModel.elements());
      Set<Object> unLockedFeatures = partitionFeatures(constraint.getFeatureType(), filteredModel.elements(), aLockAction);
      allFeatures.removeAll(unLockedFeatures);
      ILcdOGCFeatureIDRetriever idRetriever = constraint.getFeatureType().getFeatureIDRetriever();
      for (Object unLockedFeature : unLockedFeatures) {
        aUnlockedFeaturesSFCT.add(idRetriever.retrieveFeatureID(unLockedFeature));
      }
      for (Object feature : allFeatures) {
        aLockedFeaturesSFCT.add(idRetriever.retrieveFeatureID(feature));
      }
    }
  }

  /**
   * Returns the constrained features this lock holds. When all of them could be locked, this is
   * the filtered model itself; otherwise, under SOME, it is a new bounds-indexed model with the
   * same descriptor and reference that holds only the locked features. Under ALL, any taken
   * feature throws LOCK_FAILED and nothing is locked.
   */
  @Override
  public ILcdModel getFeaturesWithLock(TLcdWFSGetFeatureConstraints aConstraints, LockAction aLockAction, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    // Create filtered model
    ILcdModel sourceModel = null;
    try {
      sourceModel = aContext.getModelProvider().getModel(aConstraints.getFeatureType().getSource(), aContext);
    } catch (IOException e) {
      throw new TLcdWFSServiceException("Exception while retrieving features.", TLcdOGCServiceException.CONFIG_ERROR, "");
    }
    ILcdModel filteredModel = filteredModelFactory.createFilteredModel(sourceModel, aConstraints);

    Set<Object> unLockedFeatures = partitionFeatures(aConstraints.getFeatureType(), filteredModel.elements(), aLockAction);
    if (LockAction.ALL.equals(aLockAction) && unLockedFeatures.size() > 0) {
      throw new TLcdWFSServiceException("Could not obtain a lock on ALL features.", TLcdWFSServiceException.LOCK_FAILED);
    }

    ILcdModel newModel;
    if (unLockedFeatures.size() > 0) {
      // the new model only contains the features locked by this lock
      newModel = new TLcd2DBoundsIndexedModel();
      ((TLcd2DBoundsIndexedModel) newModel).setModelDescriptor(filteredModel.getModelDescriptor());
      ((TLcd2DBoundsIndexedModel) newModel).setModelReference(filteredModel.getModelReference());
      for (Enumeration elements = filteredModel.elements(); elements.hasMoreElements(); ) {
        Object feature = elements.nextElement();
        if (!unLockedFeatures.contains(feature)) {
          newModel.addElement(feature, ILcdModel.NO_EVENT);
        }
      }
    } else {
      newModel = filteredModel;
    }

    return newModel;
  }

  /**
   * Releases each given feature by the ID its type's retriever gives; IDs this lock does not hold
   * are ignored. Once nothing remains locked, the expiry is set to 0.
   */
  @Override
  public void unlockFeatures(Map<ILcdWFSFeatureType, List<Object>> aFeatures, TLcdWFSRequestContext aContext) {
    // Release the locks on the given features.
    for (Map.Entry<ILcdWFSFeatureType, List<Object>> entry : aFeatures.entrySet()) {
      for (Object feature : entry.getValue()) {
        unlockFeature(entry.getKey().getFeatureIDRetriever().retrieveFeatureID(feature));
      }
    }

    if (lockedFeatures.size() == 0) {
      setExpiry(0);
    }
  }

  /**
   * Removing this lock from the shared list means other locks no longer check its features.
   */
  @Override
  public void unlockAllFeatures() {
    // remove self from collection of locks
    lockCollection.remove(this);
    // clear all locked features
    lockedFeatures.clear();
  }

  private void lockFeature(String aId, Object aFeature) {
    lockedFeatures.put(aId, aFeature);
  }

  /**
   * Other locks call this from isFreeOfOtherLocks while holding the shared list's monitor.
   */
  private boolean isLocked(String aId) {
    return lockedFeatures.containsKey(aId);
  }

  /**
   * Remove a feature with aId from the locked features.
   */
  private void unlockFeature(String aId) {
    synchronized (lockCollection) {
      lockedFeatures.remove(aId);
    }
  }

  // Returns true if no other lock holds the feature with the given ID.
  private boolean isFreeOfOtherLocks(String aFeatureId) {
    // Features already held by this lock count as free, so locking them again succeeds. Iterating
    // a synchronized list requires holding its monitor, which partitionFeatures holds when it
    // calls this.
    for (DefaultLock lock : lockCollection) {
      if (lock != this) {
        if (lock.isLocked(aFeatureId)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns the features that this call did not lock. Example under ALL: for features a, b and c,
   * with b held by another lock, the split gives locked {a, c} and unlocked {b}. Because unlocked
   * is not empty, a and c join it, nothing is recorded, and all three are returned. Under SOME, a
   * and c are recorded and only b is returned.
   */
  private Set<Object> partitionFeatures(ILcdWFSFeatureType aFeatureType, Enumeration<Object> aFeatures, LockAction aAllOrNothing) throws TLcdWFSServiceException {
    Set<Object> unLockedFeatures = new HashSet<Object>();
    Set<Object> lockedFeatures = new HashSet<Object>();
    synchronized (lockCollection) {
      // divide the features on the ones that can be locked and these that aren't available.
      while (aFeatures.hasMoreElements()) {
        Object o = aFeatures.nextElement();
        String id = aFeatureType.getFeatureIDRetriever().retrieveFeatureID(o);
        if (isFreeOfOtherLocks(id)) {
          lockedFeatures.add(o);
        } else {
          unLockedFeatures.add(o);
        }
      }
      if (LockAction.SOME.equals(aAllOrNothing) || unLockedFeatures.size() == 0) {
        for (Object lockedFeature : lockedFeatures) {
          String id = aFeatureType.getFeatureIDRetriever().retrieveFeatureID(lockedFeature);
          lockFeature(id, lockedFeature);
        }
      } else {
        unLockedFeatures.addAll(lockedFeatures);
      }
    }
    return unLockedFeatures;
  }
}
