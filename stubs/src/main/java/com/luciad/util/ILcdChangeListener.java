/* Stand-in for the core SDK interface ILcdChangeListener, written from its callers in this project. */
package com.luciad.util;

import java.util.EventListener;

/** Is told that something changed. */
public interface ILcdChangeListener extends EventListener {

  void stateChanged(TLcdChangeEvent aChangeEvent);
}
