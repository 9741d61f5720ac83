/* Stand-in for the core SDK class TLcdTimeBoundsUtil, written from its callers in this project. */
package com.luciad.shape;

/** Relations between time bounds. */
public final class TLcdTimeBoundsUtil {

  private TLcdTimeBoundsUtil() {
  }

  /** True if the two spans share at least one instant. */
  public static boolean interacts(ILcdTimeBounds aTimeBounds1, ILcdTimeBounds aTimeBounds2) {
    return aTimeBounds1.getBeginTime() <= aTimeBounds2.getEndTime() && aTimeBounds2.getBeginTime() <= aTimeBounds1.getEndTime();
  }
}
