/* Stand-in for the core SDK scale-range visibility of a layer (here named com.luciad.view.ScaleRanges), written from its callers in this project. */
package com.luciad.view;

import com.luciad.ogc.filter.model.ILcdOGCCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which objects a view shows at which scale: ranges of view scales (a view scale is the inverse of
 * a scale denominator), each with the condition the objects must meet, and a condition for scales
 * outside every range. A null condition shows no objects; a range whose condition is
 * {@link #DEFAULT_CONDITION} shows all of them.
 */
public final class ScaleRanges {

  /** The condition that every object meets. */
  public static final ILcdOGCCondition DEFAULT_CONDITION = new ILcdOGCCondition() {
    @Override
    public String toString() {
      return "all objects";
    }
  };

  /** One range of view scales, from min (inclusive) to max (exclusive), and its condition. */
  public static final class Range {
    private final double fMinScale;
    private final double fMaxScale;
    private final ILcdOGCCondition fCondition;

    Range(double aMinScale, double aMaxScale, ILcdOGCCondition aCondition) {
      fMinScale = aMinScale;
      fMaxScale = aMaxScale;
      fCondition = aCondition;
    }

    public double getMinScale() {
      return fMinScale;
    }

    public double getMaxScale() {
      return fMaxScale;
    }

    public ILcdOGCCondition getCondition() {
      return fCondition;
    }
  }

  private final List<Range> fRanges;
  private final ILcdOGCCondition fDefaultCondition;

  ScaleRanges(List<Range> aRanges, ILcdOGCCondition aDefaultCondition) {
    fRanges = Collections.unmodifiableList(new ArrayList<>(aRanges));
    fDefaultCondition = aDefaultCondition;
  }

  public static ScaleRangesBuilder builder() {
    return new ScaleRangesBuilder();
  }

  public List<Range> getRanges() {
    return fRanges;
  }

  public ILcdOGCCondition getDefaultCondition() {
    return fDefaultCondition;
  }

  /**
   * The conditions of the ranges that hold the view scale, or the default condition when none
   * does.
   */
  public List<ILcdOGCCondition> getConditions(double aViewScale) {
    List<ILcdOGCCondition> result = new ArrayList<>();
    for (Range range : fRanges) {
      if (aViewScale >= range.fMinScale && aViewScale < range.fMaxScale) {
        result.add(range.fCondition);
      }
    }
    if (result.isEmpty()) {
      result.add(fDefaultCondition);
    }
    return result;
  }
}
