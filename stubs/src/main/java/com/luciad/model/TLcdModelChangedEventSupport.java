/* Stand-in for the core SDK class TLcdModelChangedEventSupport, written from its callers in this project. */
package com.luciad.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/** Collects the changes of a model and sends them to its listeners. */
public class TLcdModelChangedEventSupport {

  private final ILcdModel fModel;
  private final List<ILcdModelListener> fListeners = new ArrayList<>();
  private final Map<Object, Integer> fChanges = new LinkedHashMap<>();
  private int fCode;

  public TLcdModelChangedEventSupport(ILcdModel aModel) {
    fModel = aModel;
  }

  public synchronized void addModelListener(ILcdModelListener aListener) {
    fListeners.add(aListener);
  }

  public synchronized void removeModelListener(ILcdModelListener aListener) {
    fListeners.remove(aListener);
  }

  private void collect(Object aElement, int aChange, int aEventMode) {
    if (aEventMode == ILcdModel.NO_EVENT) {
      return;
    }
    synchronized (this) {
      fChanges.merge(aElement, aChange, (a, b) -> a | b);
      fCode |= aChange;
    }
    if (aEventMode == ILcdModel.FIRE_NOW) {
      fireCollectedModelChanges();
    }
  }

  public void elementAdded(Object aElement, int aEventMode) {
    collect(aElement, TLcdModelChangedEvent.OBJECTS_ADDED, aEventMode);
  }

  public void elementRemoved(Object aElement, int aEventMode) {
    collect(aElement, TLcdModelChangedEvent.OBJECTS_REMOVED, aEventMode);
  }

  public void elementChanged(Object aElement, int aEventMode) {
    collect(aElement, TLcdModelChangedEvent.OBJECTS_CHANGED, aEventMode);
  }

  public void elementsChanged(Vector aElements, int aEventMode) {
    for (Object element : aElements) {
      collect(element, TLcdModelChangedEvent.OBJECTS_CHANGED, aEventMode == ILcdModel.FIRE_NOW ? ILcdModel.FIRE_LATER : aEventMode);
    }
    if (aEventMode == ILcdModel.FIRE_NOW) {
      fireCollectedModelChanges();
    }
  }

  public void fireCollectedModelChanges() {
    TLcdModelChangedEvent event;
    List<ILcdModelListener> listeners;
    synchronized (this) {
      if (fChanges.isEmpty() && fCode == 0) {
        return;
      }
      event = new TLcdModelChangedEvent(fModel, fCode, fChanges);
      fChanges.clear();
      fCode = 0;
      listeners = new ArrayList<>(fListeners);
    }
    for (ILcdModelListener listener : listeners) {
      listener.modelChanged(event);
    }
  }
}
