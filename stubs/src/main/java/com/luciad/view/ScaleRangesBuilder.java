/* Stand-in for the builder of the core SDK scale-range visibility (here named com.luciad.view.ScaleRangesBuilder), written from its callers in this project. */
package com.luciad.view;

import com.luciad.ogc.filter.model.ILcdOGCCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the ranges of a {@link ScaleRanges}.
 */
public final class ScaleRangesBuilder {

  private final List<ScaleRanges.Range> fRanges = new ArrayList<>();
  private ILcdOGCCondition fDefaultCondition;

  ScaleRangesBuilder() {
  }

  public ScaleRangesBuilder defaultCondition(ILcdOGCCondition aCondition) {
    fDefaultCondition = aCondition;
    return this;
  }

  public ScaleRangesBuilder add(double aMinScale, double aMaxScale, ILcdOGCCondition aCondition) {
    fRanges.add(new ScaleRanges.Range(aMinScale, aMaxScale, aCondition));
    return this;
  }

  public ScaleRanges build() {
    return new ScaleRanges(fRanges, fDefaultCondition);
  }
}
