/* Stand-in for a core SDK earth type (a set of tiles of a repository), written from its callers in this project. */
package com.luciad.earth.tileset;

/**
 * A multi-level set of tiles of an earth repository.
 */
public interface TileSet {
}
