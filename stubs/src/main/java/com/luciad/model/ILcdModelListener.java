/* Stand-in for the core SDK interface ILcdModelListener, written from its callers in this project. */
package com.luciad.model;

import java.util.EventListener;

/** Is told about changes of a model. */
public interface ILcdModelListener extends EventListener {

  void modelChanged(TLcdModelChangedEvent aEvent);
}
