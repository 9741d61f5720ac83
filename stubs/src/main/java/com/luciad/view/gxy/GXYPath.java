/* Stand-in for a core SDK path type used by the labeling algorithms, written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * A path in view coordinates along which labels can be placed.
 */
public interface GXYPath {
}
