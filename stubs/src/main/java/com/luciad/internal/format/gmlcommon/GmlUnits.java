/* Stand-in for the core SDK GML unit-of-measure lookup, written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.util.TLcdDistanceUnit;
import com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure;

/**
 * Finds the unit of a GML uom name or symbol.
 */
public final class GmlUnits {

  private GmlUnits() {
  }

  /**
   * The known distance unit with this name or symbol (case-insensitive); otherwise a new unit with
   * that name whose standard multiplier is 1 (the fallback, when given, is returned instead).
   */
  public static ILcdISO19103UnitOfMeasure createUnit(String aName, ILcdISO19103UnitOfMeasure aFallback) {
    for (TLcdDistanceUnit unit : TLcdDistanceUnit.getAllDistanceUnits()) {
      if (unit.getUOMName().equalsIgnoreCase(aName) || unit.getUOMSymbol().equalsIgnoreCase(aName)) {
        return unit;
      }
    }
    if (aFallback != null) {
      return aFallback;
    }
    return new TLcdDistanceUnit(aName, aName, 1.0);
  }
}
