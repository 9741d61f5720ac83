/* Stand-in for the core SDK interface ILcdGeoReference, written from its callers in this project. */
package com.luciad.reference;

import com.luciad.geodesy.ILcdGeodeticDatum;
import com.luciad.model.ILcdModelReference;

/** A model reference tied to the earth through a geodetic datum. */
public interface ILcdGeoReference extends ILcdModelReference {

  ILcdGeodeticDatum getGeodeticDatum();
}
