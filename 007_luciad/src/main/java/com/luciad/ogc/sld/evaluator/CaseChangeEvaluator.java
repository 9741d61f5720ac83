package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.sld.style.function.CaseChangeType;

class CaseChangeEvaluator implements Evaluator {

  private final Evaluator source;
  private final CaseChangeType caseChange;

  public CaseChangeEvaluator(Evaluator aSource, CaseChangeType aCaseChange) {
    source = aSource;
    caseChange = aCaseChange;
  }

  @Override
  public Object evaluate(Object feature) {
    String src = source.evaluate(feature).toString();
    if (src != null) {
      // Uses the default locale. Case types other than TO_LOWER and TO_UPPER evaluate to null.
      switch (caseChange) {
        case TO_LOWER:
          return src.toLowerCase();
        case TO_UPPER:
          return src.toUpperCase();
      }
    }
    return null;
  }
}
