/* Stand-in for the core SDK interface ILcdPolyline, written from its callers in this project. */
package com.luciad.shape;

/** An open line through its points. */
public interface ILcdPolyline extends ILcdPolypoint {
}
