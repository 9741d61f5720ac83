/*
 * Formats the numeric result of a wrapped evaluator with a DecimalFormat built once, in the
 * constructor, from a NumberFormat element's pattern and separator settings.
 */
package com.luciad.ogc.sld.function;

import com.luciad.ogc.model.evaluation.Evaluator;
import com.luciad.ogc.sld.expression.NumberFormat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

final class FormatEvaluator implements Evaluator {
    private final Evaluator valueEvaluator;
    private final DecimalFormat formatter;

    public FormatEvaluator(Evaluator evaluator, NumberFormat numberFormat) {
        this.valueEvaluator = evaluator;
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // Only the first character of each separator is used; an absent separator keeps the
        // default locale's symbol.
        if (numberFormat.getDecimalSeparator() != null) {
            decimalFormatSymbols.setDecimalSeparator(numberFormat.getDecimalSeparator().charAt(0));
        }
        if (numberFormat.getGroupingSeparator() != null) {
            decimalFormatSymbols.setGroupingSeparator(numberFormat.getGroupingSeparator().charAt(0));
        }
        // The optional pattern follows a ';', which DecimalFormat treats as the negative
        // subpattern; getName() "#,##0.00" with getPattern() "-#" gives "#,##0.00;-#".
        this.formatter = new DecimalFormat(numberFormat.getName() + (numberFormat.getPattern() != null ? ";" + numberFormat.getPattern() : ""), decimalFormatSymbols);
    }

    @Override
    public Object getValue(Object obj) {
        Object value = this.valueEvaluator.getValue(obj);
        // Numbers are formatted as doubles; any other result, including a numeric string or null,
        // yields null.
        if (value instanceof Number) {
            return this.formatter.format(((Number) value).doubleValue());
        }
        return null;
    }
}
