/* Stand-in for the core SDK interface com.luciad.view.ILcdXYWorldReference, written from its callers in this project. */
package com.luciad.view;

/**
 * The reference of the world coordinates (x, y) of a map view.
 */
public interface ILcdXYWorldReference {
}
