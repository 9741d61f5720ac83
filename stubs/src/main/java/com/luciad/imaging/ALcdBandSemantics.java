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
    SIGNED_BYTE, UNSIGNED_BYTE, SIGNED_SHORT, UNSIGNED_SHORT, SIGNED_INT, UNSIGNED_INT, FLOAT, DOUBLE;

    /** The number of bits of a value of this type. */
    public int getBitCount() {
      switch (this) {
        case SIGNED_BYTE:
        case UNSIGNED_BYTE:
          return 8;
        case SIGNED_SHORT:
        case UNSIGNED_SHORT:
          return 16;
        case DOUBLE:
          return 64;
        default:
          return 32;
      }
    }

    /** The largest value of this type. */
    public Number getMaxValue() {
      switch (this) {
        case SIGNED_BYTE:
          return Byte.MAX_VALUE;
        case UNSIGNED_BYTE:
          return 255;
        case SIGNED_SHORT:
          return Short.MAX_VALUE;
        case UNSIGNED_SHORT:
          return 65535;
        case SIGNED_INT:
          return Integer.MAX_VALUE;
        case UNSIGNED_INT:
          return 4294967295L;
        case FLOAT:
          return Float.MAX_VALUE;
        default:
          return Double.MAX_VALUE;
      }
    }
  }

  public abstract DataType getDataType();

  public abstract int getNumSignificantBits();
}
