/* Stand-in for the core SDK interface ILcdGridReference, written from its callers in this project. */
package com.luciad.reference;

/** A projected (grid) reference: x and y in a unit of measure (metres times this factor). */
public interface ILcdGridReference extends ILcdGeoReference {

  double getUnitOfMeasure();
}
