/* Stand-in for the core SDK interface ILcdGeodeticReference, written from its callers in this project. */
package com.luciad.reference;

/** A reference in longitude, latitude (degrees) and height on a datum. */
public interface ILcdGeodeticReference extends ILcdGeoReference {
}
