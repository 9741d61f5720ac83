/* Stand-in for the core SDK interface ILcdTimeBounds, written from its callers in this project. */
package com.luciad.shape;

/** A time span in milliseconds since the epoch, begin and end included. */
public interface ILcdTimeBounds {

  long getBeginTime();

  long getEndTime();
}
