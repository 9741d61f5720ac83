/* Stand-in for the core SDK class TLcdChangeEvent, written from its callers in this project. */
package com.luciad.util;

import java.util.EventObject;

/** Tells that its source changed. */
public class TLcdChangeEvent extends EventObject {

  public TLcdChangeEvent(Object aSource) {
    super(aSource);
  }
}
