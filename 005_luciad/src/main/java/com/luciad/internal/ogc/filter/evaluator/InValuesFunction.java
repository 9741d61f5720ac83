/*
 * Tests whether the first argument equals any of the values that follow it. The function name and
 * the number of values are fixed at construction, so with numberOfValues 3 each call takes four
 * arguments.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;

/**
 * {@link ILcdEvaluatorFunction} that checks whether its first argument equals one of the other arguments.
 */
public final class InValuesFunction implements ILcdEvaluatorFunction {

  /**
   * Comparisons are case-sensitive, cache the last comparable conversion per thread, and use the
   * operands as given without unwrapping them.
   */
  private final TLinOGCGenericComparator comparator = new TLinOGCGenericComparator(true, true, false, false);
  private final String functionName;
  private final int numberOfValues;

  public InValuesFunction(String aFunctionName, int aNumberOfValues) {
    functionName = aFunctionName;
    numberOfValues = aNumberOfValues;
  }

  @Override
  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    if (aArguments.length == numberOfValues + 1) {
      Object value = aArguments[0];
      for (int i = 1; i < aArguments.length; i++) {
        // Two nulls count as equal. Operands of different classes with no common comparable form
        // make areEqual throw IllegalArgumentException rather than return false.
        if (comparator.areEqual(value, aArguments[i])) {
          return true;
        }
      }
      return false;
    } else {
      throw new IllegalStateException(String.format("Function \"%s\" expects %d arguments (object, value1, value2, ..., valuex), but got " + aArguments.length, functionName, numberOfValues + 1));
    }
  }

  @Override
  public int getArgumentCount() {
    return numberOfValues + 1;
  }
}
