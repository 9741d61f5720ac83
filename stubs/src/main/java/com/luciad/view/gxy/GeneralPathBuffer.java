/* Stand-in for a core SDK path type (a path in world coordinates), written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * A path of world points that painters can append their outline to.
 */
public interface GeneralPathBuffer {
}
