/* Stand-in for a core SDK earth data type, written from its callers in this project. */
package com.luciad.earth.data;

/**
 * Data of an earth repository tile (e.g. an image or elevation tile).
 */
public interface EarthData {
}
