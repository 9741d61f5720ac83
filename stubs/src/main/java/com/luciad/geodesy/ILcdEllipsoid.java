/* Stand-in for the core SDK interface ILcdEllipsoid, written from its callers in this project. */
package com.luciad.geodesy;


/** A reference ellipsoid: semi-major axis a and flattening f. */
public interface ILcdEllipsoid {

  String getName();

  double getA();
}
