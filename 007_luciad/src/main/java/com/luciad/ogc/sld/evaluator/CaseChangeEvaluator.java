/*
 * Returns the text of another evaluator's value in lower or upper case, chosen by the CaseMode
 * fixed at construction; a null source value gives null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.sld.expression.CaseMode;

class CaseChangeEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator source;
  private final CaseMode caseChange;

  public CaseChangeEvaluator(ILcdEvaluator aSource, CaseMode aCaseChange) {
    source = aSource;
    caseChange = aCaseChange;
  }

  @Override
  public Object getValue(Object feature) {
    Object value = source.getValue(feature);
    String src = value == null ? null : value.toString();
    if (src != null) {
      switch (caseChange) {
        case TO_LOWER:
          return src.toLowerCase();
        case TO_UPPER:
          return src.toUpperCase();
      }
    }
    // Also reached when the mode matches neither case.
    return null;
  }
}
