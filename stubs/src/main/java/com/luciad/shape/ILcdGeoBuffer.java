/* Stand-in for the core SDK interface ILcdGeoBuffer, written from its callers in this project. */
package com.luciad.shape;

/** The area within a distance (the width, in metres) of a base shape. */
public interface ILcdGeoBuffer extends ILcdShape {

  ILcdShape getBaseShape();

  double getWidth();

  int getJoinStyle();

  int getEndCapStyle();
}
