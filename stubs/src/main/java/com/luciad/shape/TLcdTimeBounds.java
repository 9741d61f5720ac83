/* Stand-in for the core SDK class TLcdTimeBounds, written from its callers in this project. */
package com.luciad.shape;

/** A time span in milliseconds since the epoch. */
public class TLcdTimeBounds implements ILcdTimeBounds {

  private long fBeginTime;
  private long fEndTime;

  public TLcdTimeBounds() {
  }

  public TLcdTimeBounds(long aBeginTime, long aEndTime) {
    fBeginTime = aBeginTime;
    fEndTime = aEndTime;
  }

  public TLcdTimeBounds(ILcdTimeBounds aTimeBounds) {
    this(aTimeBounds.getBeginTime(), aTimeBounds.getEndTime());
  }

  @Override
  public long getBeginTime() {
    return fBeginTime;
  }

  @Override
  public long getEndTime() {
    return fEndTime;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof TLcdTimeBounds && ((TLcdTimeBounds) aObject).fBeginTime == fBeginTime &&
           ((TLcdTimeBounds) aObject).fEndTime == fEndTime;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(fBeginTime) * 31 + Long.hashCode(fEndTime);
  }

  @Override
  public String toString() {
    return "TLcdTimeBounds[" + java.time.Instant.ofEpochMilli(fBeginTime) + " - " + java.time.Instant.ofEpochMilli(fEndTime) + "]";
  }
}
