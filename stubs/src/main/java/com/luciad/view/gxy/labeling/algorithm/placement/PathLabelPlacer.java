/* Stand-in for a core SDK labeling algorithm class, written from its callers in this project. */
package com.luciad.view.gxy.labeling.algorithm.placement;

/** Places labels along the paths a provider gives. */
public class PathLabelPlacer implements LabelPlacer {

  private final LabelPathProvider fPathProvider;

  public PathLabelPlacer(LabelPathProvider aPathProvider) {
    fPathProvider = aPathProvider;
  }
}
