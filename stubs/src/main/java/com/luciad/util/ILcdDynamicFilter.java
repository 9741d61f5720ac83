/* Stand-in for the core SDK interface ILcdDynamicFilter, written from its callers in this project. */
package com.luciad.util;

/** A filter whose outcome may change; listeners are told when it does. */
public interface ILcdDynamicFilter<T> extends ILcdFilter<T> {

  void addChangeListener(ILcdChangeListener aListener);

  void removeChangeListener(ILcdChangeListener aListener);
}
