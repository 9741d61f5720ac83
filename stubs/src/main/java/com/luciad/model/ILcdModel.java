/* Stand-in for the core SDK interface ILcdModel, written from its callers in this project. */
package com.luciad.model;

import java.util.Enumeration;
import java.util.Vector;

/** A collection of elements with a reference, a descriptor and change notification. */
public interface ILcdModel {

  /** Event modes of the add/remove/change methods. */
  int FIRE_NOW = 0;
  int FIRE_LATER = 1;
  int NO_EVENT = 2;

  ILcdModelReference getModelReference();

  ILcdModelDescriptor getModelDescriptor();

  ILcdModelEncoder getModelEncoder();

  Enumeration elements();

  void addElement(Object aElement, int aEventMode);

  boolean canAddElement(Object aElement);

  void addElements(Vector aElements, int aEventMode);

  void removeElement(Object aElement, int aEventMode);

  boolean canRemoveElement(Object aElement);

  void removeElements(Vector aElements, int aEventMode);

  void removeAllElements(int aEventMode);

  void elementChanged(Object aElement, int aEventMode);

  void elementsChanged(Vector aElements, int aEventMode);

  void fireCollectedModelChanges();

  void addModelListener(ILcdModelListener aListener);

  void removeModelListener(ILcdModelListener aListener);

  void dispose();
}
