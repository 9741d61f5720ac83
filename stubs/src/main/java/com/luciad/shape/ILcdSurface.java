/* Stand-in for the core SDK interface com.luciad.shape.ILcdSurface, written from its callers in this project. */
package com.luciad.shape;

/**
 * An area given by an exterior ring and zero or more interior rings (holes).
 */
public interface ILcdSurface extends ILcdShape {

  ILcdShape getExteriorRing();

  int getInteriorRingCount();

  ILcdShape getInteriorRing(int aIndex);
}
