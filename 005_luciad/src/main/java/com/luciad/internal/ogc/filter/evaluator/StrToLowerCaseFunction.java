/*
 * Evaluates the strToLowerCase filter function, converting its single argument to a string and
 * lower-casing it with String.toLowerCase, which uses the default locale.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;

/**
 * Implementation of the strToLowerCase function.
 */
public final class StrToLowerCaseFunction implements ILcdEvaluatorFunction {

  @Override
  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    if (aArguments.length != 1) {
      throw new IllegalStateException("Function \"strToLowerCase\" expects 1 argument (string), but got " + aArguments.length);
    }
    Object inputString = aArguments[0];
    if (inputString == null) {
      // A null argument gives a null result, whereas strLength maps null to 0.
      return null;
    }
    return OperandUtil.toStringValue(inputString, true).toLowerCase();
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }
}
