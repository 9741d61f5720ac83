/* Stand-in for the core SDK class TLcdVectorModel, written from its callers in this project. */
package com.luciad.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/** A model that keeps its elements in a list, in the order they were added. */
public class TLcdVectorModel extends ALcdModel implements ILcdIntegerIndexedModel {

  protected final List<Object> fElements = new ArrayList<>();

  public TLcdVectorModel() {
  }

  public TLcdVectorModel(ILcdModelReference aModelReference, ILcdModelDescriptor aModelDescriptor) {
    setModelReference(aModelReference);
    setModelDescriptor(aModelDescriptor);
  }

  @Override
  public synchronized Enumeration elements() {
    return Collections.enumeration(new ArrayList<>(fElements));
  }

  @Override
  public boolean canAddElement(Object aElement) {
    return aElement != null;
  }

  @Override
  public void addElement(Object aElement, int aEventMode) {
    if (!canAddElement(aElement)) {
      throw new IllegalArgumentException("Cannot add " + aElement);
    }
    synchronized (this) {
      fElements.add(aElement);
    }
    fChangeSupport.elementAdded(aElement, aEventMode);
  }

  @Override
  public boolean canRemoveElement(Object aElement) {
    return true;
  }

  @Override
  public void removeElement(Object aElement, int aEventMode) {
    boolean removed;
    synchronized (this) {
      removed = fElements.remove(aElement);
    }
    if (removed) {
      fChangeSupport.elementRemoved(aElement, aEventMode);
    }
  }

  @Override
  public synchronized int size() {
    return fElements.size();
  }

  @Override
  public synchronized Object elementAt(int aIndex) {
    return fElements.get(aIndex);
  }

  @Override
  public synchronized int indexOf(Object aElement) {
    return fElements.indexOf(aElement);
  }
}
