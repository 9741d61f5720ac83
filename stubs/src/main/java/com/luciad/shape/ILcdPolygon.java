/* Stand-in for the core SDK interface ILcdPolygon, written from its callers in this project. */
package com.luciad.shape;

/** A closed ring through its points, with its interior. */
public interface ILcdPolygon extends ILcdPolypoint {
}
