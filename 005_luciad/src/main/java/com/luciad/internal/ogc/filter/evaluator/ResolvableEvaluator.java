package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

/**
 * Interface with additional methods to make it possible to avoid re-evaluation on each
 * evaluation.
 */
public interface ResolvableEvaluator extends ILcdEvaluator {

  /**
   * Returns whether or not this evaluator will always return the same value.
   *
   * @return <code>true</code> if this evaluator is currently fully resolved, <code>false</code> if it can still change
   */
  boolean isResolved();

  /**
   * Returns a resolved evaluator, or <code>null</code> if the result can still change.
   *
   * @return a resolved {@link ILcdEvaluator} or <code>null</code> if it can still change
   */
  ILcdEvaluator resolve();

  /**
   * Returns whether or not the given evaluator {@link ResolvableEvaluator#isResolved() is resolved}.
   * Evaluators that are not a {@link ResolvableEvaluator} are considered resolved.
   *
   * @param aEvaluator the evaluator to test.
   *
   * @return <code>true</code> if the evaluator is fully resolved, <code>false</code> otherwise.
   */
  static boolean isFullyResolved(ILcdEvaluator aEvaluator) {
    // Only isResolved() is consulted, and resolve() is not called. Plain evaluators count as
    // resolved because they have no way to report change.
    if (aEvaluator instanceof ResolvableEvaluator) {
      return ((ResolvableEvaluator) aEvaluator).isResolved();
    } else {
      return true;
    }
  }
}
