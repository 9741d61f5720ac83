/*
 * Stand-in for the core SDK class com.luciad.imaging.TLcdBandMeasurementSemanticsBuilder, written from its callers in this project.
 */
package com.luciad.imaging;

/**
 * Builds {@link ALcdBandMeasurementSemantics}.
 */
public final class TLcdBandMeasurementSemanticsBuilder {

  private ALcdBandSemantics.DataType fDataType = ALcdBandSemantics.DataType.FLOAT;
  private int fNumSignificantBits = -1;
  private Number fNoDataValue;
  private Object fUnitOfMeasure;

  private TLcdBandMeasurementSemanticsBuilder() {
  }

  public static TLcdBandMeasurementSemanticsBuilder newBuilder() {
    return new TLcdBandMeasurementSemanticsBuilder();
  }

  public TLcdBandMeasurementSemanticsBuilder dataType(ALcdBandSemantics.DataType aDataType) {
    fDataType = aDataType;
    return this;
  }

  public TLcdBandMeasurementSemanticsBuilder numSignificantBits(int aBits) {
    fNumSignificantBits = aBits;
    return this;
  }

  public TLcdBandMeasurementSemanticsBuilder noDataValue(Number aNoDataValue) {
    fNoDataValue = aNoDataValue;
    return this;
  }

  public TLcdBandMeasurementSemanticsBuilder unitOfMeasure(Object aUnitOfMeasure) {
    fUnitOfMeasure = aUnitOfMeasure;
    return this;
  }

  public ALcdBandMeasurementSemantics build() {
    final ALcdBandSemantics.DataType dataType = fDataType;
    final int bits = fNumSignificantBits > 0 ? fNumSignificantBits : defaultBits(dataType);
    final Number noData = fNoDataValue;
    final Object unit = fUnitOfMeasure;
    return new ALcdBandMeasurementSemantics() {
      public DataType getDataType() {
        return dataType;
      }

      public int getNumSignificantBits() {
        return bits;
      }

      public Number getNoDataValue() {
        return noData;
      }

      public Object getUnitOfMeasure() {
        return unit;
      }

      @Override
      public String toString() {
        return "Measurement[" + dataType + ", " + bits + " bits, no data " + noData + ", " + unit + "]";
      }
    };
  }

  static int defaultBits(ALcdBandSemantics.DataType aDataType) {
    switch (aDataType) {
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
}
