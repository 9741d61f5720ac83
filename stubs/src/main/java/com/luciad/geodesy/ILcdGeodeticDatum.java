/* Stand-in for the core SDK interface ILcdGeodeticDatum, written from its callers in this project. */
package com.luciad.geodesy;

/** A geodetic datum: a name and its ellipsoid. */
public interface ILcdGeodeticDatum {

  String getName();

  ILcdEllipsoid getEllipsoid();
}
