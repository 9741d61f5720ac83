/*
 * Returns the part of a string from a start offset onward; for example, ("filter", 2) gives
 * "lter".
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;

public class SubstringStartFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    if (pArguments.length != 2) {
      throw new IllegalStateException("Function \"strSubstringStart\" expects 2 arguments (string,int), but got " + pArguments.length);
    }
    // Null arguments give null, while a non-numeric offset throws.
    if (pArguments[0] == null || pArguments[1] == null) {
      return null;
    }
    if (!FilterValues.isNumeric(pArguments[1]))
      throw new IllegalArgumentException("Function \"strSubstringStart\" expects a integer as second argument, but got " + pArguments[1]);
    final String text = FilterValues.asString(pArguments[0], true);
    // intValue drops any fraction, so an offset of 2.7 acts as 2.
    final int start = FilterValues.toNumber(pArguments[1]).intValue();
    // A negative offset or one past the end gives null, while an offset equal to the length gives
    // an empty string.
    if (text == null || start < 0 || start > text.length()) {
      return null;
    } else {
      return text.substring(start);
    }
  }

  @Override
  public int getArgumentCount() {
    return 2;
  }
}
