/*
 * Evaluates the strSubstringStart filter function, returning the first argument from a begin index
 * to its end. A wrong argument count or a non-numeric index throws, while null arguments or an
 * index outside the string give null.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;

/**
 * Implementation of the strSubstringStart function.
 */
public class StrSubstringStartFunction implements ILcdEvaluatorFunction {

  @Override
  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    if (aArguments.length != 2) {
      throw new IllegalStateException("Function \"strSubstringStart\" expects 2 arguments (string,int), but got " + aArguments.length);
    }

    if (aArguments[0] == null || aArguments[1] == null) {
      return null;
    }

    if (!OperandUtil.isNumberLike(aArguments[1])) {
      throw new IllegalArgumentException("Function \"strSubstringStart\" expects a integer as second argument, but got " + aArguments[1]);
    }

    String inputString = OperandUtil.toStringValue(aArguments[0], true);
    int beginIndex = OperandUtil.toNumber(aArguments[1]).intValue();
    // A begin index equal to the length is allowed and gives an empty string: "abc" with index 3
    // gives "", and with index 4 gives null.
    if (inputString == null || beginIndex < 0 || beginIndex > inputString.length()) {
      return null;
    }
    return inputString.substring(beginIndex);
  }


  @Override
  public int getArgumentCount() {
    return 2;
  }
}
