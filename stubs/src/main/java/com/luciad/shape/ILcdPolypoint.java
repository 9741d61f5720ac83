/* Stand-in for the core SDK interface ILcdPolypoint, written from its callers in this project. */
package com.luciad.shape;

/** A shape defined by a list of points. */
public interface ILcdPolypoint extends ILcdPointList, ILcdShape {
}
