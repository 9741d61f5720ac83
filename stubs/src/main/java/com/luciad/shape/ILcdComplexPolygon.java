/* Stand-in for the core SDK interface ILcdComplexPolygon, written from its callers in this project. */
package com.luciad.shape;

/** An area bounded by several polygons (an outer ring and holes, or several parts). */
public interface ILcdComplexPolygon extends ILcdShape {

  int getPolygonCount();

  ILcdPolygon getPolygon(int aIndex);
}
