/*
 * Joins the results of an array of part evaluators into one value for a given context. With two or
 * more parts each non-null result is appended as text; with one part that part's value is returned
 * as is, so it is not turned into text.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.internal.ogc.filter.evaluation.ValueWrapper;

class ConcatEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator[] parts;

  public ConcatEvaluator(ILcdEvaluator[] parts) {
    this.parts = parts;
  }

  @Override
  public Object getValue(Object context) {
    // Example: parts yielding "Road " and 12 give "Road 12". Null parts and null results are
    // skipped, so if every part is null the result is an empty string rather than null.
    if (parts.length > 1) {
      StringBuffer sb = new StringBuffer();
      for (ILcdEvaluator part : parts) {
        if (part != null) {
          Object partResult = part.getValue(context);

          if (partResult != null) {
            // ValueWrapper results are unwrapped so that the wrapped value is appended, not the
            // wrapper itself.
            if (partResult instanceof ValueWrapper) {
              partResult = ((ValueWrapper) partResult).getValue();
            }
            sb.append(partResult);
          }
        }
      }
      return sb.toString();
    }else if (parts.length > 0 && parts[0] != null){
      Object value = parts[0].getValue(context);
      if (value instanceof ValueWrapper) {
        value = ((ValueWrapper) value).getValue();
      }
      return value;
    }
    return null;
  }
}
