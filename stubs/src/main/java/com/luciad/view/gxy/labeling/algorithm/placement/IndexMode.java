/* Stand-in for a core SDK labeling algorithm type, written from its callers in this project. */
package com.luciad.view.gxy.labeling.algorithm.placement;

/** How the index of a placer counts the positions along a path: from its start or from its end. */
public enum IndexMode {
  DIRECT, NEGATED
}
