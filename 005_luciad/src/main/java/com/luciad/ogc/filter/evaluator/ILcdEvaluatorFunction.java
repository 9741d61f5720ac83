package com.luciad.ogc.filter.evaluator;

/**
 * A function that can be called from a filter, see
 * {@link TLcdOGCFilterEvaluator#registerFunction}.
 */
public interface ILcdEvaluatorFunction {

  /**
   * Applies the function.
   *
   * @param aArguments        the evaluated arguments of the function call
   * @param aCurrentObject    the object the filter is evaluated for
   * @param aOGCFilterContext the context of the filter
   * @return the result of the function
   */
  Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext);

  /**
   * Returns the number of arguments the function takes, or -1 if it takes any number.
   */
  int getArgumentCount();
}
