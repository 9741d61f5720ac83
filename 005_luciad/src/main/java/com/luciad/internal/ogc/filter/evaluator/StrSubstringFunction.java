/*
 * Evaluates the strSubstring filter function, returning the part of the first argument from a
 * begin index (inclusive) to an end index (exclusive). A wrong argument count or a non-numeric
 * index throws, while null arguments or indexes outside the string give null instead of an
 * exception.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;

/**
 * Implementation of the strSubstring function.
 * The begin index is inclusive and the end index is exclusive.
 */
public final class StrSubstringFunction implements ILcdEvaluatorFunction {
  @Override
  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    if (aArguments.length != 3) {
      throw new IllegalStateException("Function \"strSubstring\" expects 3 arguments (string,int,int), but got " + aArguments.length);
    }

    // Any null argument becomes a null result before the number checks run.
    if (aArguments[0] == null || aArguments[1] == null || aArguments[2] == null) {
      return null;
    }

    if (!OperandUtil.isNumberLike(aArguments[1])) {
      throw new IllegalArgumentException("Function \"strSubstring\" expects a integer as second argument, but got " + aArguments[1]);
    }

    if (!OperandUtil.isNumberLike(aArguments[2])) {
      throw new IllegalArgumentException("Function \"strSubstring\" expects a integer as third argument, but got " + aArguments[2]);
    }

    String inputString = OperandUtil.toStringValue(aArguments[0], true);
    // intValue drops any fractional part of the numeric index.
    int beginIndex = OperandUtil.toNumber(aArguments[1]).intValue();
    int endIndex = OperandUtil.toNumber(aArguments[2]).intValue();
    // This check keeps String.substring from throwing: for "hello", begin 1 and end 3 give "el",
    // while end 6, or begin 4 with end 2, give null.
    if (inputString == null || beginIndex < 0 || endIndex > inputString.length() || beginIndex > endIndex) {
      return null;
    }
    return inputString.substring(beginIndex, endIndex);
  }


  @Override
  public int getArgumentCount() {
    return 3;
  }
}
