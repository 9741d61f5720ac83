/*
 * Stand-in for the core SDK class com.luciad.imaging.ALcdBandSemantics, written from its callers in this project.
 */
package com.luciad.imaging;

/**
 * What the values of one band of an image mean: their data type and bit depth.
 */
public abstract class ALcdBandSemantics {

  /**
   * The data type of the band values.
   */
  public enum DataType {
    SIGNED_BYTE, UNSIGNED_BYTE, SIGNED_SHORT, UNSIGNED_SHORT, SIGNED_INT, UNSIGNED_INT, FLOAT, DOUBLE
  }

  public abstract DataType getDataType();

  public abstract int getNumSignificantBits();
}
