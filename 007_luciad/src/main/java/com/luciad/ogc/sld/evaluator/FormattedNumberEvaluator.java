/*
 * Wraps a source evaluator and formats its numeric result as text with a java.text.DecimalFormat.
 * The format is built once, in the constructor, from an SLD NumberFormat.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.sld.expression.NumberFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats the numeric result of another evaluator using the SLD NumberFormat pattern and
 * separators.
 */
final class FormattedNumberEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator source;
  private final DecimalFormat format;

  public FormattedNumberEvaluator(ILcdEvaluator source, NumberFormat formatNumber) {
    this.source = source;

    // Separator symbols start from the default locale's symbols, and only the first character of
    // each configured separator is used. A null separator keeps the default.
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    if (formatNumber.getDecimalSeparator() != null){
      symbols.setDecimalSeparator(formatNumber.getDecimalSeparator().charAt(0));
    }
    if (formatNumber.getGroupingSeparator() != null){
      symbols.setGroupingSeparator(formatNumber.getGroupingSeparator().charAt(0));
    }
    // getName() supplies the positive subpattern. When getPattern() is non-null it is appended
    // after ';', which DecimalFormat reads as the negative subpattern. An invalid pattern makes
    // this constructor throw.
    this.format = new DecimalFormat(formatNumber.getName()+(formatNumber.getPattern()!=null ? ";"+formatNumber.getPattern() : ""),symbols);
  }

  @Override
  public Object getValue(Object context) {
    Object val = source.getValue(context);
    // Non-numeric and null source values give null instead of text. Numbers are widened to double
    // before formatting.
    if (val instanceof Number) {
      return this.format.format(((Number) val).doubleValue());
    }
    return null;
  }
}
