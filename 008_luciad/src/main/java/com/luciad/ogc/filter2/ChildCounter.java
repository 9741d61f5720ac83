package com.luciad.ogc.filter2;

/**
 * <p>A simple object that keeps a count.</p>
 */
@Deprecated
/*package*/ class ChildCounter {

  /**
   * Mutable count used as per-element handler state.
   */
  private int count;

  public ChildCounter(int aCount) {
    count = aCount;
  }

  public int getValue() {
    return count;
  }

  public void setValue(int aCount) {
    count = aCount;
  }

}
