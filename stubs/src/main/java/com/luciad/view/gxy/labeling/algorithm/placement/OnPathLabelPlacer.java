/* Stand-in for a core SDK labeling algorithm class, written from its callers in this project. */
package com.luciad.view.gxy.labeling.algorithm.placement;

/** Places labels on a path, at a position given by an index. */
public class OnPathLabelPlacer implements LabelPlacer {

  private final LabelPathProvider fPathProvider;
  private final boolean fRotate;
  private IndexMode fIndexMode = IndexMode.DIRECT;
  private int fIndex;

  public OnPathLabelPlacer(LabelPathProvider aPathProvider, boolean aRotate) {
    fPathProvider = aPathProvider;
    fRotate = aRotate;
  }

  public void setIndexMode(IndexMode aIndexMode) {
    fIndexMode = aIndexMode;
  }

  public void setIndex(int aIndex) {
    fIndex = aIndex;
  }

  public int getIndex() {
    return fIndex;
  }
}
