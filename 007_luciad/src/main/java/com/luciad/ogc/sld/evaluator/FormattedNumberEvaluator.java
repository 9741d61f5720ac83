package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluation.Evaluator;
import com.luciad.ogc.sld.style.function.FormatNumber;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats the numeric result of another evaluator using the SLD FormatNumber pattern and
 * separators.
 */
final class FormattedNumberEvaluator implements Evaluator {

  private final Evaluator source;
  private final DecimalFormat format;

  public FormattedNumberEvaluator(Evaluator source, FormatNumber formatNumber) {
    this.source = source;

    // Symbols start from the default locale; only the separators that are given override it, and
    // only their first character is used.
    DecimalFormatSymbols ls = new DecimalFormatSymbols();
    if (formatNumber.getDecimalSeparator() != null){
      ls.setDecimalSeparator(formatNumber.getDecimalSeparator().charAt(0));
    }
    if (formatNumber.getGroupingSeparator() != null){
      ls.setGroupingSeparator(formatNumber.getGroupingSeparator().charAt(0));
    }
    // Appending ";" and the negative pattern makes it DecimalFormat's negative subpattern, e.g.
    // "0.0;(0.0)" formats -2 as "(2.0)".
    this.format = new DecimalFormat(formatNumber.getPattern()+(formatNumber.getNegativePattern()!=null ? ";"+formatNumber.getNegativePattern() : ""),ls);
  }

  @Override
  public Object evaluate(Object context) {
    Object val = source.evaluate(context);
    if (val instanceof Number) {
      // The one DecimalFormat instance is shared by all calls and is not synchronized.
      return this.format.format(((Number) val).doubleValue());
    }
    // Non-numeric values, including numeric strings, give null rather than a formatted text.
    return null;
  }
}
