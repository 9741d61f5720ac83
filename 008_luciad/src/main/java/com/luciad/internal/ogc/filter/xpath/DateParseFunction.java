/*
 * Parses a string argument into a date. It uses either a default date format or a SimpleDateFormat
 * built from a pattern given as the first of two arguments.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateParseFunction implements BaseEvaluatorProvider {

  private static final com.luciad.util.logging.Logger LOG = com.luciad.util.logging.LoggerFactory.getLogger(DateParseFunction.class);

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    // getArgumentCount is 2, so only one or two arguments pass, and zero arguments also throw.
    if (pArguments.length < 1 || pArguments.length > getArgumentCount()) {
      throw new IllegalStateException("Function \"dateParse\" expects 1 or 2 arguments, but got " + pArguments.length);
    }
    final Format format;
    final String instance;
    // With one argument that argument is the text. With two, as in ("yyyy-MM-dd", text), the first
    // is the pattern and the second the text.
    if (pArguments.length == 1) {
      format = new com.luciad.text.DefaultDateFormat();
      instance = (String) pArguments[0];
    } else {
      format = new SimpleDateFormat((String) pArguments[0]);
      instance = (String) pArguments[1];
    }
    // A null text, or one that fails to parse (logged as a warning), yields null rather than an
    // exception.
    if (instance != null) {
      try {
        return format.parseObject(instance);
      } catch (ParseException e) {
        LOG.warn("Could not parse " + instance + " as a date.", e);
      }
    }
    return null;
  }

  @Override
  public int getArgumentCount() {
    return 2;
  }

}
