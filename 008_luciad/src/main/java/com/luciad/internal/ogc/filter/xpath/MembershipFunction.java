/*
 * Tests whether the first argument equals any of a fixed number of following values, using an
 * EqualityTester, and returns a Boolean.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;

public final class MembershipFunction implements BaseEvaluatorProvider {

  private final String functionName;
  private final EqualityTester equalityTester = new EqualityTester(true, true, false, false);

  /**
   * Number of candidate values. With 3 the function takes 4 arguments: the object plus three
   * values.
   */
  private final int valueCount;

  public MembershipFunction(String pFunctionName, int pValueCount) {
    functionName = pFunctionName;
    valueCount = pValueCount;
  }

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    if (pArguments.length != getArgumentCount()) {
      // The count is checked exactly, so both fewer and more than valueCount + 1 arguments are
      // rejected.
      throw new IllegalStateException(String.format("Function \"%s\" expects %d arguments (object, value1, value2, ..., valuex), but got " + pArguments.length, functionName, getArgumentCount()));
    }

    final Object valueToBeFound = pArguments[0];
    for (int i = 1 ; i < pArguments.length ; i++) {
      if (equalityTester.areEqual(valueToBeFound, pArguments[i])) {
        return true;
      }
    }

    return false;
  }

  @Override
  public int getArgumentCount() {
    return valueCount + 1;
  }
}
