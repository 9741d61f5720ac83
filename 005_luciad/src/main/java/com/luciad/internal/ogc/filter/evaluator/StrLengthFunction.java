/*
 * Evaluates the strLength filter function: the character count of its single argument after
 * conversion to a string.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;

/**
 * Implementation of the strLength function.
 */
public final class StrLengthFunction implements ILcdEvaluatorFunction {

  @Override
  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    // A wrong argument count is rejected before anything is read from the array.
    if (aArguments.length != 1) {
      throw new IllegalStateException("Function \"strLength\" expects 1 argument (string), but got " + aArguments.length);
    }
    Object inputString = aArguments[0];
    if (inputString == null) {
      // A null argument yields length 0 rather than null, unlike the case-conversion functions.
      return 0;
    }
    return OperandUtil.toStringValue(inputString, true).length();
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }
}
