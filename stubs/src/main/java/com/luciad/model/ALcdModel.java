/* Stand-in for the core SDK class ALcdModel, written from its callers in this project. */
package com.luciad.model;

import java.util.Vector;

/** Base of the models of this stand-in: keeps the reference, descriptor, encoder and listeners. */
public abstract class ALcdModel implements ILcdModel {

  private ILcdModelReference fModelReference;
  private ILcdModelDescriptor fModelDescriptor = new TLcdModelDescriptor();
  private ILcdModelEncoder fModelEncoder;
  protected final TLcdModelChangedEventSupport fChangeSupport = new TLcdModelChangedEventSupport(this);

  @Override
  public ILcdModelReference getModelReference() {
    return fModelReference;
  }

  public void setModelReference(ILcdModelReference aModelReference) {
    fModelReference = aModelReference;
  }

  @Override
  public ILcdModelDescriptor getModelDescriptor() {
    return fModelDescriptor;
  }

  public void setModelDescriptor(ILcdModelDescriptor aModelDescriptor) {
    fModelDescriptor = aModelDescriptor;
  }

  @Override
  public ILcdModelEncoder getModelEncoder() {
    return fModelEncoder;
  }

  @Override
  public boolean canAddElement(Object aElement) {
    return false;
  }

  @Override
  public void addElement(Object aElement, int aEventMode) {
    throw new UnsupportedOperationException("This model cannot add elements");
  }

  @Override
  public void addElements(Vector aElements, int aEventMode) {
    for (Object element : aElements) {
      addElement(element, aEventMode == FIRE_NOW ? FIRE_LATER : aEventMode);
    }
    if (aEventMode == FIRE_NOW) {
      fireCollectedModelChanges();
    }
  }

  @Override
  public boolean canRemoveElement(Object aElement) {
    return false;
  }

  @Override
  public void removeElement(Object aElement, int aEventMode) {
    throw new UnsupportedOperationException("This model cannot remove elements");
  }

  @Override
  public void removeElements(Vector aElements, int aEventMode) {
    for (Object element : aElements) {
      removeElement(element, aEventMode == FIRE_NOW ? FIRE_LATER : aEventMode);
    }
    if (aEventMode == FIRE_NOW) {
      fireCollectedModelChanges();
    }
  }

  @Override
  public void removeAllElements(int aEventMode) {
    Vector<Object> all = new Vector<>();
    for (java.util.Enumeration<?> e = elements(); e.hasMoreElements(); ) {
      all.add(e.nextElement());
    }
    removeElements(all, aEventMode);
  }

  @Override
  public void elementChanged(Object aElement, int aEventMode) {
    fChangeSupport.elementChanged(aElement, aEventMode);
  }

  @Override
  public void elementsChanged(Vector aElements, int aEventMode) {
    fChangeSupport.elementsChanged(aElements, aEventMode);
  }

  @Override
  public void fireCollectedModelChanges() {
    fChangeSupport.fireCollectedModelChanges();
  }

  @Override
  public void addModelListener(ILcdModelListener aListener) {
    fChangeSupport.addModelListener(aListener);
  }

  @Override
  public void removeModelListener(ILcdModelListener aListener) {
    fChangeSupport.removeModelListener(aListener);
  }

  @Override
  public void dispose() {
  }
}
