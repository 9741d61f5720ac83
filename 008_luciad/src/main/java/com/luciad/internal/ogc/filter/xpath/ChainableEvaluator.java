package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.Evaluator;

/**
 * {@link Evaluator} that can be used in a chain of evaluators.
 *
 */
public interface ChainableEvaluator extends Evaluator {

  /**
   * @return {@code true} iff this {@link Evaluator} is actually used to evaluate the expression.
   */
  boolean isMatched();

  /**
   * @return the wrapped {@link Evaluator}.
   */
  Evaluator unwrap();

  /**
   * Checks whether the evaluator is terminal
   * @param pEvaluator The {@link Evaluator} to check.
   * @return {@code false} if {@code pEvaluator} is a {@link ChainableEvaluator} and {@link ChainableEvaluator#isMatched()} returns {@code false}, {@code true} otherwise.
   */
  static boolean isTerminal(Evaluator pEvaluator) {
    return !(pEvaluator instanceof ChainableEvaluator) || ((ChainableEvaluator) pEvaluator).isMatched();
  }


}
