/* Stand-in for a core SDK labeling algorithm type, written from its callers in this project. */
package com.luciad.view.gxy.labeling.algorithm.placement;

/**
 * Places the labels of a labeling algorithm. The stand-in view paints labels directly with their
 * label painters and runs no labeling algorithm: placers only keep their settings.
 */
public interface LabelPlacer {
}
