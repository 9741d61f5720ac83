/* Stand-in for the core SDK interface com.luciad.view.gxy.ILcdGXYPathLabelPainter, written from its callers in this project. */
package com.luciad.view.gxy;

/**
 * A label painter whose labels can be placed along a path by a labeling algorithm.
 */
public interface ILcdGXYPathLabelPainter extends ILcdGXYLabelPainter2 {
}
