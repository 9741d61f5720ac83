/* Stand-in for the core SDK interface ILinInteractable, written from its callers in this project. */
package com.luciad.internal.model;

import com.luciad.util.ILcdFunction;

/** A model that can apply a function to all its elements. */
public interface ILinInteractable {

  void applyOnElements(ILcdFunction aFunction);
}
