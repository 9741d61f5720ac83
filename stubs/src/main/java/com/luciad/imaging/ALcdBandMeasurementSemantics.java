/*
 * Stand-in for the core SDK class com.luciad.imaging.ALcdBandMeasurementSemantics, written from its callers in this project.
 */
package com.luciad.imaging;

/**
 * The semantics of a band of measured values (e.g. heights), with a unit and a no-data value.
 */
public abstract class ALcdBandMeasurementSemantics extends ALcdBandSemantics {

  /**
   * @return the value that marks pixels without data, or null
   */
  public abstract Number getNoDataValue();

  /**
   * @return the unit of the values (a name such as "m"), or null
   */
  public abstract Object getUnitOfMeasure();
}
