package com.luciad.internal.ogc.filter.evaluator;

import java.util.Comparator;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * <p>A utility class to efficiently compare operands from different types at runtime for filter evaluation.</p>
 */
public class TLinOGCGenericComparator implements Comparator<Object> {

  private final boolean matchCase;
  private final boolean applyCaching;
  private final boolean unpackFirstOperand, unpackSecondOperand;
  /**
   * One cached conversion is kept per thread, so threads sharing this comparator never overwrite
   * each other's choice. It is only read or written when caching is enabled.
   */
  private final ThreadLocal<Function<Object, Comparable>> cachedComparable = new ThreadLocal<>();

  /**
   * Fallback for compare() when no comparator fits. It answers 0 only for equal values of the same
   * class, and throws otherwise, so unorderable values never get an arbitrary order.
   */
  private static final BiFunction<Object, Object, Integer> strictComparison = (first, second) -> {
    if (first.getClass().equals(second.getClass()) && first.equals(second)) {
      return 0;
    } else {
      throw new IllegalArgumentException("Cannot compare " + first + " and " + second);
    }
  };

  /**
   * Fallback for areEqual(). Unequal values of the same class give -1, so areEqual() returns false
   * instead of throwing. Values of different classes still throw.
   */
  private static final BiFunction<Object, Object, Integer> equalityComparison = (first, second) -> {
    if (first.getClass().equals(second.getClass())) {
      if (first.equals(second)) {
        return 0;
      } else {
        return -1;
      }
    } else {
      throw new IllegalArgumentException("Cannot compare " + first + " and " + second);
    }
  };

  /**
   * Creates a new comparator.
   *
   * @param aMatchCase whether char comparisons are case sensitive.
   */
  public TLinOGCGenericComparator(boolean aMatchCase) {
    // By default there is no caching, and both operands are unwrapped.
    this(aMatchCase, false, true, true);
  }

  /**
   * Creates a new comparator.
   *
   * @param aMatchCase              Whether char comparisons are case sensitive.
   * @param aApplyCaching           Whether to attempt to use cached comparators to speed up the comparison.
   * @param aShouldUnpackFirstOperand Whether to unpack first operand or not.
   * @param aShouldUnpackSecondOperand Whether to unpack second operand or not.
   */
  public TLinOGCGenericComparator(boolean aMatchCase, boolean aApplyCaching, boolean aShouldUnpackFirstOperand, boolean aShouldUnpackSecondOperand) {
    this.matchCase = aMatchCase;
    this.applyCaching = aApplyCaching;
    this.unpackFirstOperand = aShouldUnpackFirstOperand;
    this.unpackSecondOperand = aShouldUnpackSecondOperand;
  }

  /**
   * Creates a new comparator.
   */
  public TLinOGCGenericComparator() {
    this(true);
  }

  public boolean areEqual(Object first, Object second) throws IllegalArgumentException {
    return compareValues(first, second, equalityComparison) == 0;
  }

  @Override
  public int compare(Object first, Object second) throws IllegalArgumentException {
    return compareValues(first, second, strictComparison);
  }

  private int compareValues(Object first, Object second,
                            BiFunction<Object, Object, Integer> aNotComparableFunction) {
    if (unpackFirstOperand) {
      first = OperandUtil.unwrapOperand(first);
    }
    if (unpackSecondOperand) {
      second = OperandUtil.unwrapOperand(second);
    }

    // Nulls are handled before any conversion, so the comparators never see null. Examples: (null,
    // null) gives 0, (null, 5) gives -1, (5, null) gives 1.
    if (first == null || second == null) {
      // Treat null as the smallest possible value.
      return first == null ? (second == null ? 0 : -1) : 1;
    }

    if (applyCaching) {
      Function<Object, Comparable> objectComparableFunction = cachedComparable.get();

      // Try to re-use the comparator on the same thread (for performance reasons, in order not to
      // check comparator types between operands, but to assume that the values will always have the same type).
      if (objectComparableFunction != null) {
        try {
          // The cached conversion is assumed to fit both operands. Any exception it throws falls
          // through to a fresh selection below instead of reaching the caller.
          return objectComparableFunction.apply(first).compareTo(objectComparableFunction.apply(second));
        } catch (Exception e) {
          // We'll now try to find a comparator dynamically.
        }
      }
    }

    // The choice depends on both operands and on matchCase, so it cannot be made from one value
    // alone.
    Function<Object, Comparable> toComparableFunction = OperandUtil.selectComparator(first, second,
                                                                                     matchCase);
    if (toComparableFunction == null) {
      // No comparator available for these operands
      return aNotComparableFunction.apply(first, second);
    }

    // The cache always holds the most recent selection on this thread.
    if (applyCaching) {
      cachedComparable.set(toComparableFunction);
    }

    return toComparableFunction.apply(first).compareTo(toComparableFunction.apply(second));
  }

}
