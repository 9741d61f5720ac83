/*
 * Implements a two-argument filter function that lets an object pass when its bounds are wide or
 * tall enough, and reads the same minimums statically from a filter expression. apply turns both
 * arguments into doubles through parseNumberArgument, which unwraps each operand and converts it
 * with OperandUtil. It then takes the bounds of the current object. extractBoundsSize accepts
 * either a bare function or an EQUAL comparison of the function with a literal that reads as true,
 * and hands the function to parseMinBoundsSize, which checks the name and both literal arguments.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.shape.ALcdBounds;
import com.luciad.shape.ILcdBounds;

public final class MinBoundsSizeFunction implements ILcdEvaluatorFunction {

  @Override
  public int getArgumentCount() {
    return 2;
  }

  @Override
  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    // A wrong argument count throws instead of making the object fail the filter.
    if (aArguments.length != 2) {
      throw new IllegalStateException("Function \"minBoundsSize\" expects 2 arguments (min size X, min size Y)," +
                                      " but got " + aArguments.length);
    }

    double minSizeX = parseNumberArgument(aArguments[0],
                                          "Function \"minBoundsSize\" expects a Number or number-like String as 1st argument (min size X), but got ");
    double minSizeY = parseNumberArgument(aArguments[1],
                                          "Function \"minBoundsSize\" expects a Number or number-like String as 2nd argument (min size Y), but got ");

    ILcdBounds bounds = ALcdBounds.fromDomainObject(aCurrentObject);
    // objects without retrievable bounds always pass
    if (bounds == null) {
      return true;
    }
    // Zero-size points pass whatever the thresholds are, so point objects are never filtered out.
    boolean isPoint = (bounds.getWidth() == 0 && bounds.getHeight() == 0);
    // One dimension is enough: with minimums 10 and 10, bounds 12 wide and 3 high pass, while
    // bounds 5 by 5 fail.
    boolean largeEnough = bounds.getWidth() >= minSizeX || bounds.getHeight() >= minSizeY;
    return isPoint || largeEnough;
  }

  private static double parseNumberArgument(Object value, String explain) {
    // The operand is unwrapped before the test, so a single-element collection holding "2.5" is
    // accepted; the error message shows the raw, not the unwrapped, value.
    if (!OperandUtil.isNumberLike(OperandUtil.unwrapOperand(value))) {
      throw new IllegalStateException(explain + value);
    }
    return OperandUtil.toNumber(OperandUtil.unwrapOperand(value)).doubleValue();
  }

  private static boolean asBoolean(Object value) {
    Boolean result = OperandUtil.toBoolean(OperandUtil.unwrapOperand(value));
    // An unreadable value counts as false: "1" gives true, "yes" gives false.
    return result == null ? false : result;
  }

  /*
  * Extracts the parameters of the minBoundsSize function from the given generic expression.
  * @param aCondition the generic expression
  * @return an array that contains the minimum size X and Y of the function, or null if the expression is not a minBoundsSize function.
  */
  public static double[] extractBoundsSize(ILcdGenericExpression aCondition) {
    if (aCondition instanceof TLcdOGCFunction) {
      return parseMinBoundsSize((TLcdOGCFunction) aCondition);
    }

    if (!(aCondition instanceof TLcdOGCBinaryComparisonOperator)) {
      return null;
    }

    TLcdOGCBinaryComparisonOperator binary = (TLcdOGCBinaryComparisonOperator) aCondition;
    // only a comparison of the function with a literal that is true is recognized
    if (binary.getType() != TLcdOGCBinaryComparisonOperator.EQUAL) {
      return null;
    }

    ILcdOGCExpression left = binary.getFirstExpression();
    ILcdOGCExpression right = binary.getSecondExpression();
    // Only the first operand is checked for the function, so a literal compared with the function
    // in reverse order gives null.
    if (!(left instanceof TLcdOGCFunction)) {
      return null;
    }

    // Comparing the function with a literal that reads as false, or with any non-literal, gives
    // null.
    if (!(right instanceof TLcdOGCLiteral) || !asBoolean(((TLcdOGCLiteral) right).getValue())) {
      return null;
    }

    return parseMinBoundsSize((TLcdOGCFunction) left);
  }

  private static double[] parseMinBoundsSize(TLcdOGCFunction aFunction) {
    // A different function name gives null, whereas a matching name with bad arguments throws.
    if (!aFunction.getName().equalsIgnoreCase("minBoundsSize")) {
      return null;
    }
    if (aFunction.getArgumentCount() != 2) {
      throw new IllegalStateException("Function \"minBoundsSize\" expects 2 arguments (min size X, min size Y)," +
                                      " but got " + aFunction.getArgumentCount());
    }
    ILcdOGCExpression arg0 = aFunction.getArgument(0);
    // Only literals can be read here, since no object is available to evaluate other expressions
    // against.
    if (!(arg0 instanceof TLcdOGCLiteral)) {
      throw new IllegalStateException("Function \"minBoundsSize\" expects a literal as 1st arguments (min size X), but got " + arg0);
    }
    ILcdOGCExpression arg1 = aFunction.getArgument(1);
    if (!(arg1 instanceof TLcdOGCLiteral)) {
      throw new IllegalStateException("Function \"minBoundsSize\" expects a literal as 2nd arguments (min size Y), but got " + arg1);
    }
    double minSizeX = parseNumberArgument(((TLcdOGCLiteral) arg0).getValue(),
                                          "Function \"minBoundsSize\" expects a Number or number-like String as 1st argument (min size X), but got ");
    double minSizeY = parseNumberArgument(((TLcdOGCLiteral) arg1).getValue(),
                                          "Function \"minBoundsSize\" expects a Number or number-like String as 2nd argument (min size Y), but got ");
    // X comes first, then Y, matching the argument order of the function.
    return new double[]{minSizeX, minSizeY};
  }

}
