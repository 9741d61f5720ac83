/* Stand-in for a core SDK labeling algorithm class, written from its callers in this project. */
package com.luciad.view.gxy.labeling.algorithm.placement;

import com.luciad.view.gxy.ILcdGXYPathLabelPainter;

/** Places a label repeatedly along a path, at most a given number of times. */
public class RepeatingLabelPlacer implements LabelPlacer {

  private final ILcdGXYPathLabelPainter fLabelPainter;
  private int fRepeat = 1;

  public RepeatingLabelPlacer(ILcdGXYPathLabelPainter aLabelPainter) {
    fLabelPainter = aLabelPainter;
  }

  public void setRepeat(int aRepeat) {
    fRepeat = aRepeat;
  }
}
