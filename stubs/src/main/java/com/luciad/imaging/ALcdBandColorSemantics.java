/* Stand-in for the core SDK class com.luciad.imaging.ALcdBandColorSemantics, written from its callers in this project. */
package com.luciad.imaging;

/**
 * The semantics of a band that holds one colour component of the pixels.
 */
public abstract class ALcdBandColorSemantics extends ALcdBandSemantics {

  /** The colour component a band holds. */
  public enum Type {
    RED, GREEN, BLUE, ALPHA, GRAY
  }

  public abstract Type getType();

  /** Semantics of the given colour component with unsigned bytes. */
  public static ALcdBandColorSemantics of(final Type aType) {
    return new ALcdBandColorSemantics() {
      @Override
      public Type getType() {
        return aType;
      }

      @Override
      public DataType getDataType() {
        return DataType.UNSIGNED_BYTE;
      }

      @Override
      public int getNumSignificantBits() {
        return 8;
      }

      @Override
      public String toString() {
        return "Color(" + aType + ")";
      }
    };
  }
}
