/* Stand-in for the core SDK interface ILcdEllipsoid, written from its callers in this project. */
package com.luciad.geodesy;

import com.luciad.shape.ILcdPoint;

/** A reference ellipsoid: semi-major axis a and flattening f. */
public interface ILcdEllipsoid {

  String getName();

  double getA();

  double getB();

  double getF();

  /** The geodesic distance in metres between two lon/lat points (degrees). */
  double geodesicDistance(ILcdPoint aPoint1, ILcdPoint aPoint2);
}
