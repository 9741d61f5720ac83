/* Stand-in for the core SDK class com.luciad.format.gml31.model.TLcdGML31TimeInstant, written from its callers in this project. */
package com.luciad.format.gml31.model;

/**
 * A GML 3.1 time instant: one time position.
 */
public class TLcdGML31TimeInstant {
  private TLcdGML31TimePosition fTimePosition;

  public TLcdGML31TimePosition getTimePosition() {
    return fTimePosition;
  }
}
