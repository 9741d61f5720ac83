/* Stand-in for the core SDK interface com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure, written from its callers in this project. */
package com.luciad.util.iso19103;

/**
 * A unit of measure: a name, a symbol and the factor to the standard unit of its kind.
 */
public interface ILcdISO19103UnitOfMeasure {

  String getUOMName();

  String getUOMSymbol();

  /** Multiply a value in this unit by this factor to get the value in the standard unit. */
  double getStandardUnitMultiplier();

  default double convertToStandard(double aValue) {
    return aValue * getStandardUnitMultiplier();
  }
}
