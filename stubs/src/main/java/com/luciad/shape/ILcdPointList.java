/* Stand-in for the core SDK interface ILcdPointList, written from its callers in this project. */
package com.luciad.shape;

/** An ordered list of points. */
public interface ILcdPointList {

  int getPointCount();

  ILcdPoint getPoint(int aIndex) throws IndexOutOfBoundsException;
}
