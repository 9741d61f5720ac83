/*
 * Turns property names, literals, feature-ID markers and the four arithmetic binary operators into
 * ILcdEvaluator objects. buildEvaluator dispatches on the expression's class. Binary operators ask
 * the passed-in factory, which need not be this one, to build evaluators for both operands, then
 * combine the two per-object values through a numeric BiFunction. Property and feature-ID
 * evaluators take their retriever from the context once, when they are built, and call it for each
 * object. canBuildEvaluator accepts the same four classes buildEvaluator handles, and
 * populateCapabilities advertises simple arithmetic in the scalar capabilities.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.OperandUtil;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.Date;
import java.util.Objects;
import java.util.function.BiFunction;

/**
 * Evaluator factory for expressions with a value expression type. This class contains utility methods to create
 * evaluators for {@link TLcdOGCPropertyName}, {@link TLcdOGCLiteral}, {@link TLcdOGCBinaryOperator} and
 * feature ID expressions.
 */
class FilterEvaluatorFactory2 implements ILcdEvaluatorFactory {

  /**
   * Used for trace output of each arithmetic evaluation and for warnings when operands are not
   * numeric.
   */
  private static final ILcdLogger sLogger = TLcdLoggerFactory.getLogger(FilterEvaluatorFactory2.class);

  @Override
  public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
    // Must list exactly the classes that buildEvaluator branches on, otherwise a caller could be
    // told an expression is supported and then get the IllegalArgumentException.
    return aGenericExpression instanceof TLcdOGCPropertyName ||
           aGenericExpression instanceof TLcdOGCLiteral ||
           aGenericExpression instanceof TLcdOGCBinaryOperator ||
           aGenericExpression instanceof FeatureIdExpression;

  }

  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression,
                                      ILcdEvaluatorFactory aEvaluatorFactory,
                                      TLcdOGCFilterContext aContext) {
    if (aGenericExpression instanceof TLcdOGCPropertyName) {
      return buildPropertyEvaluator((TLcdOGCPropertyName) aGenericExpression, aContext);
    }
    if (aGenericExpression instanceof TLcdOGCLiteral) {
      return buildLiteralEvaluator((TLcdOGCLiteral) aGenericExpression);
    }
    if (aGenericExpression instanceof TLcdOGCBinaryOperator) {
      return buildBinaryOperatorEvaluator((TLcdOGCBinaryOperator) aGenericExpression, aEvaluatorFactory, aContext);
    }
    if (aGenericExpression instanceof FeatureIdExpression) {
      return buildFeatureIdEvaluator(aContext);
    }

    throw new IllegalArgumentException("Unable to compile " + aGenericExpression);
  }

  /**
   * The retriever is read from the context here, so later evaluations keep using this instance.
   */
  private static ILcdEvaluator buildFeatureIdEvaluator(TLcdOGCFilterContext aContext) {
    ILcdOGCFeatureIDRetriever featureIDRetriever = aContext.getFeatureIDRetriever();
    return new ILcdEvaluator() {
      @Override
      public Object getValue(Object aObject) {
        return featureIDRetriever.retrieveFeatureID(aObject);
      }
    };
  }

  private static ILcdEvaluator buildPropertyEvaluator(TLcdOGCPropertyName aPropertyName, TLcdOGCFilterContext aContext) {
    TLcdOGCXPath xPath = aPropertyName.getXPath();
    // A missing retriever fails at build time, so unsupported paths are rejected before any object
    // is evaluated.
    ILcdPropertyRetriever propertyRetriever = aContext.getPropertyRetrieverProvider().getPropertyRetriever(xPath);
    if (propertyRetriever == null) {
      throw new IllegalArgumentException("Unsupported xpath: " + xPath);
    }

    return new ILcdEvaluator() {
      @Override
      public Object getValue(Object aObject) {
        return propertyRetriever.retrieveProperty(aObject);
      }

      @Override
      public String toString() {
        return xPath.toString();
      }
    };
  }

  /**
   * The literal's value is read once and returned unchanged for every object.
   */
  private static ILcdEvaluator buildLiteralEvaluator(TLcdOGCLiteral aLiteral) {
    return new ConstantEvaluator(aLiteral.getValue());
  }

  private static ILcdEvaluator buildBinaryOperatorEvaluator(TLcdOGCBinaryOperator aBinaryOperator,
                                                            ILcdEvaluatorFactory aEvaluatorFactory,
                                                            TLcdOGCFilterContext aContext) {
    // Integral operands are combined as long values; an overflow is not detected.
    // Decimal operands are combined as BigDecimal values and the result is converted to a double.
    switch (aBinaryOperator.getType()) {
    // Both integral, e.g. 2 + 3, gives the long 5; any decimal operand, e.g. 2 + 0.5, goes through
    // BigDecimal and gives the double 2.5. Dates are allowed for addition.
    case TLcdOGCBinaryOperator.ADD: // addition
      return buildNumericEvaluator(aBinaryOperator, aEvaluatorFactory, aContext,
                                   (firstNumber, secondNumber) -> {
                                     if (!isDecimal(firstNumber) && !isDecimal(secondNumber)) {
                                       return firstNumber.longValue() + secondNumber.longValue();
                                     } else {
                                       return toBigDecimal(firstNumber).add(toBigDecimal(secondNumber)).doubleValue();
                                     }
                                   }, "+",
                                   true);

    // Subtraction also allows a date operand, so a date minus a number of milliseconds yields an
    // earlier date.
    case TLcdOGCBinaryOperator.SUBSTRACT: // subtraction
      return buildNumericEvaluator(aBinaryOperator, aEvaluatorFactory, aContext,
                                   (firstNumber, secondNumber) -> {
                                     if (!isDecimal(firstNumber) && !isDecimal(secondNumber)) {
                                       return firstNumber.longValue() - secondNumber.longValue();
                                     } else {
                                       return toBigDecimal(firstNumber).subtract(toBigDecimal(secondNumber)).doubleValue();
                                     }
                                   }, "-",
                                   true);

    // Multiplication passes false for dates, so a date operand only works if it also counts as
    // number-like.
    case TLcdOGCBinaryOperator.MULTIPLY: // multiplication
      return buildNumericEvaluator(aBinaryOperator, aEvaluatorFactory, aContext,
                                   (firstNumber, secondNumber) -> {
                                     if (!isDecimal(firstNumber) && !isDecimal(secondNumber)) {
                                       return firstNumber.longValue() * secondNumber.longValue();
                                     } else {
                                       return toBigDecimal(firstNumber).multiply(toBigDecimal(secondNumber)).doubleValue();
                                     }
                                   }, "*",
                                   false);

    // Division always goes through BigDecimal, even for two integers, so 7 / 2 yields 3.5 rather
    // than 3. A zero denominator makes BigDecimal.divide throw ArithmeticException.
    case TLcdOGCBinaryOperator.DIVIDE: // division
      return buildNumericEvaluator(aBinaryOperator, aEvaluatorFactory, aContext,
                                   (firstNumber, secondNumber) -> {
                                     BigDecimal numerator = toBigDecimal(firstNumber);
                                     BigDecimal denominator = toBigDecimal(secondNumber);
                                     // Raising the scale only appends zeros (7 becomes 7.00), so
                                     // setScale needs no rounding mode and cannot throw here.
                                     numerator = numerator.setScale(numerator.scale() + 2);
                                     denominator = denominator.setScale(denominator.scale() + 2);
                                     // The quotient is rounded to 34 significant digits, so a
                                     // non-terminating quotient such as 1 / 3 keeps full double
                                     // precision.
                                     return numerator.divide(denominator, MathContext.DECIMAL128).doubleValue();
                                   }, "/",
                                   false);

    default:
      // Any other operator type is rejected when the evaluator is built, not when objects are
      // evaluated.
      throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryOperator type : " + aBinaryOperator.getType());
    }
  }

  /**
   * Builds an {@link ILcdEvaluator} for binary numeric operations, like +, -, * and /.
   *
   * @param aBinaryOperator       The expression for which an evaluator should be built.
   * @param aEvaluatorFactory     the factory in case this evaluator needs sub-evaluators
   * @param aContext              the active filter context for this evaluator. This provides access to the property retriever
   * @param aOperation            a bi-function that combines two operands into a partial result
   * @param aOperationDescription a description for the operation, used for logging
   * @param aSupportDates         whether a date may be combined with a number
   * @return an evaluator that combines the input properties / literals with the given arithmetic operation
   */
  private static ILcdEvaluator buildNumericEvaluator(TLcdOGCBinaryOperator aBinaryOperator,
                                                     ILcdEvaluatorFactory aEvaluatorFactory,
                                                     TLcdOGCFilterContext aContext,
                                                     BiFunction<Number, Number, Number> aOperation,
                                                     String aOperationDescription,
                                                     boolean aSupportDates) {
    // Both operands are built up front through aEvaluatorFactory, so a nested expression such as
    // (a + 1) * 2 recurses back through the caller's factory for the inner operator.
    ILcdEvaluator firstEvaluator = aEvaluatorFactory.buildEvaluator(aBinaryOperator.getFirstExpression(),
                                                                    aEvaluatorFactory,
                                                                    aContext);
    ILcdEvaluator secondEvaluator = aEvaluatorFactory.buildEvaluator(aBinaryOperator.getSecondExpression(),
                                                                     aEvaluatorFactory,
                                                                     aContext);

    return new ILcdEvaluator() {

      @Override
      public Object getValue(Object aObject) {
        // Values pass through OperandUtil.unwrapOperand before any null, date or number test is
        // made on them.
        Object firstValue = OperandUtil.unwrapOperand(firstEvaluator.getValue(aObject));
        Object secondValue = OperandUtil.unwrapOperand(secondEvaluator.getValue(aObject));

        // The message is built in a supplier, so the string concatenation only happens when trace
        // logging is enabled.
        sLogger.trace(() -> "Evaluating expression: " + Objects.toString(firstValue) + aOperationDescription + Objects.toString(secondValue));

        // A null operand, for instance a property the object lacks, makes the whole result null
        // without a warning.
        if (firstValue == null || secondValue == null) {
          return null;
        } else if (aSupportDates && (areDateAndNumeric(firstValue, secondValue))) {
          Number firstNumber = OperandUtil.isDateLike(firstValue) ? OperandUtil.toDate(firstValue).getTime() : OperandUtil.toNumber(firstValue);
          Number secondNumber = OperandUtil.isDateLike(secondValue) ? OperandUtil.toDate(secondValue).getTime() : OperandUtil.toNumber(secondValue);
          return new Date(aOperation.apply(firstNumber.longValue(), secondNumber.longValue()).longValue());
        } else if (OperandUtil.isNumberLike(firstValue) && OperandUtil.isNumberLike(secondValue)) {
          Number firstNumber = OperandUtil.toNumber(firstValue);
          Number secondNumber = OperandUtil.toNumber(secondValue);
          return aOperation.apply(firstNumber, secondNumber);
        }

        // Reached for operands that are neither both number-like nor an allowed date and number
        // pair. The result is null, which ExpressionDynamicFilter treats as not accepted.
        sLogger.warn("Cannot evaluate expression " + Objects.toString(firstValue) + aOperationDescription + Objects.toString(secondValue) + " because the values are not numeric. Will evaluate to null.");
        return null;
      }

      @Override
      public String toString() {
        return "Numeric evaluator for [" + aOperationDescription + "]";
      }
    };
  }

  /**
   * Only for operations for which it makes sense to treat a date as a number. So it will only be used for + and -
   *
   * @param aValue1 first value
   * @param aValue2 second value
   * @return is a date combined with a number.
   */
  private static boolean areDateAndNumeric(Object aValue1, Object aValue2) {
    // The date may be on either side, so 5 + date is handled the same as date + 5.
    return (OperandUtil.isDateLike(aValue1) && OperandUtil.isNumberLike(aValue2)) ||
           (OperandUtil.isDateLike(aValue2) && OperandUtil.isNumberLike(aValue1));
  }

  /**
   * Converts any Number to BigDecimal for exact decimal arithmetic.
   */
  private static BigDecimal toBigDecimal(Number aNumber) {
    if (aNumber instanceof Double) {
      // valueOf uses the double's canonical string form, so 0.1 becomes exactly 0.1 rather than
      // its full binary expansion.
      aNumber = BigDecimal.valueOf((double) aNumber);
    } else if (aNumber instanceof Float) {
      // The float widens to double before valueOf, so 0.1f becomes 0.10000000149011612, not 0.1.
      aNumber = BigDecimal.valueOf((float) aNumber);
    } else if (aNumber instanceof BigInteger) {
      aNumber = new BigDecimal((BigInteger) aNumber);
    } else if (aNumber instanceof Integer) {
      aNumber = BigDecimal.valueOf((int) aNumber);
    } else if (aNumber instanceof Long) {
      aNumber = BigDecimal.valueOf((long) aNumber);
    }
    // Types not matched above, such as Short or Byte, fall back to parsing their toString. A
    // BigDecimal passes through unchanged.
    if (!(aNumber instanceof BigDecimal)) {
      aNumber = new BigDecimal(aNumber.toString());
    }
    return (BigDecimal) aNumber;
  }

  private static boolean isDecimal(Object aOperand) {
    // Only these three types count as decimal; BigInteger is treated as integral, so it goes
    // through longValue in the long branch.
    return aOperand instanceof Double || aOperand instanceof Float || aOperand instanceof BigDecimal;
  }

  @Override
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
    TLcdOGCScalarFilterCapabilities scalarCapabilities = aFilterCapabilities.getScalarCapabilities();
    // Scalar capabilities are created and attached when absent, so the arithmetic operator can
    // always be added.
    if (scalarCapabilities == null) {
      scalarCapabilities = new TLcdOGCScalarFilterCapabilities();
      aFilterCapabilities.setScalarCapabilities(scalarCapabilities);
    }
    scalarCapabilities.addArithmeticOperator("Simple_Arithmetic");
  }
}
