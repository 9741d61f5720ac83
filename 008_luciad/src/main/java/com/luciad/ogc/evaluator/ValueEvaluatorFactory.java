/*
 * Compiles value expressions into evaluators. Property names become XPathEvaluator through the
 * context's resolver, literals become LiteralEvaluator, feature id expressions become
 * FeatureIdEvaluator, and arithmetic operators become ArithmeticEvaluator over recursively
 * compiled operands. compile is the single entry point; canEvaluate and tryCompile first check the
 * node class with isSupportedNode and turn compile failures into false or null. The arithmetic
 * helpers keep integer results for integer inputs and switch to BigDecimal-computed doubles when a
 * decimal is involved.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.EvaluatorFactory;
import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.ogc.filter.model.Literal;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.XPath;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.function.BiFunction;

import static com.luciad.internal.ogc.filter.xpath.EvaluatorFactory.createEvaluator;
import static com.luciad.internal.ogc.filter.xpath.FilterValues.isDateLike;
import static com.luciad.internal.ogc.filter.xpath.FilterValues.isNumeric;
import static java.util.Objects.requireNonNull;

class ValueEvaluatorFactory implements EvaluatorFactory {

  static final Logger LOG = LoggerFactory.getLogger(ValueEvaluatorFactory.class);

  @Override
  public boolean isSupported(Filter filter) {
    return isSupportedNode(filter);
  }

  private boolean isSupportedNode(Filter filter) {
    return filter instanceof PropertyName || //
           filter instanceof Literal || //
           filter instanceof BinaryOperator || //
           filter instanceof FeatureIdExpression;
  }

  @Override
  public boolean canEvaluate(Filter filter, CompileContext ctx, EvaluatorContext context) {
    if (isSupportedNode(filter)) {
      try {
        return compile(filter, ctx, context) != null;
      } catch (RuntimeException ex) {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * An IllegalArgumentException passes through unchanged. Any other RuntimeException, such as the
   * NullPointerException for a missing retriever or formatter, is wrapped in one that names the
   * filter and keeps the cause. A node of none of the four kinds reaches the final throw.
   */
  @Override
  public Evaluator compile(Filter filter, CompileContext ctx, EvaluatorContext context) {
    try {
      if (filter instanceof PropertyName) {
        return createXPathEvaluator((PropertyName) filter, context);
      } else if (filter instanceof Literal) {
        return createLiteralEvaluator((Literal) filter);
      } else if (filter instanceof BinaryOperator) {
        return compileArithmetic((BinaryOperator) filter, ctx, context);
      } else if (filter instanceof FeatureIdExpression) {
        return createFeatureIdEvaluator(context);
      }
    } catch (RuntimeException e) {
      if (e instanceof IllegalArgumentException){
        throw e;
      }
      throw new IllegalArgumentException("Unable to compile " + filter + ": " + e.getMessage(), e);
    }

    throw new IllegalArgumentException("Unable to compile " + filter);
  }

  @Override
  public Evaluator tryCompile(Filter filter, CompileContext ctx, EvaluatorContext context) {
    if (isSupportedNode(filter)) {
      try {
        return compile(filter, ctx, context);
      } catch (RuntimeException ex) {
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * A null formatter throws NullPointerException, which compile reports as
   * IllegalArgumentException.
   */
  private static Evaluator createFeatureIdEvaluator(EvaluatorContext context) {
    ValueFormatter formatter = requireNonNull(context.getFactory(), "Context should contain a non-null feature id retriever");
    return new FeatureIdEvaluator(formatter);
  }

  /**
   * The retriever is looked up once, at compile time, for the qualified name, and evaluation only
   * calls it; an unknown path therefore fails compilation instead of failing later.
   */
  private static Evaluator createXPathEvaluator(PropertyName filter, EvaluatorContext context) {
    XPath path = filter.getQualifiedName();
    PropertyRetriever resolver =
            requireNonNull(context.getResolver().getRetriever(path), () -> "Unsupported xpath: " + path);
    return new XPathEvaluator(resolver, path);
  }

  private static Evaluator createLiteralEvaluator(Literal filter) {
    return new LiteralEvaluator(filter.getValue());
  }

  /**
   * Type codes are 1 add, 2 subtract, 3 multiply and 4 divide, and any other code throws.
   * preserveIntegers is true only for addition and subtraction.
   */
  private static Evaluator compileArithmetic(BinaryOperator filter, CompileContext ctx, EvaluatorContext context) {
    switch (filter.getType()) {
      case 1:
        return createArithmeticEvaluator(filter, ctx, context, ValueEvaluatorFactory::add, "+", true);
      case 4:
        return createArithmeticEvaluator(filter, ctx, context, ValueEvaluatorFactory::div, "/", false);
      case 3:
        return createArithmeticEvaluator(filter, ctx, context, ValueEvaluatorFactory::mult, "*", false);
      case 2:
        return createArithmeticEvaluator(filter, ctx, context, ValueEvaluatorFactory::sub, "-", true);
      default:
        throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryOperator type : " + filter.getType());
    }
  }

  // Integer arithmetic unless one of the operands is a decimal number
  private static Number add(Number left, Number right) {
    // Two non-decimals, including BigInteger, are reduced with longValue and added as longs, which
    // wrap on overflow. Otherwise the sum is computed exactly in BigDecimal and then converted, so
    // 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
    if (!isDecimal(left) && !isDecimal(right)) {
      return left.longValue() + right.longValue();
    }
    return toBigDecimal(left).add(toBigDecimal(right)).doubleValue();
  }

  private static Number sub(Number left, Number right) {
    // Same rule as add: 7 - 2 gives the long 5, and 7 - 2.5 gives the double 4.5.
    if (!isDecimal(left) && !isDecimal(right)) {
      return left.longValue() - right.longValue();
    }
    return toBigDecimal(left).subtract(toBigDecimal(right)).doubleValue();
  }

  private static Number mult(Number left, Number right) {
    // Same rule as add: 3 * 4 gives the long 12, with long overflow wrapping, and 1.5 * 2 gives
    // the double 3.0.
    if (!isDecimal(left) && !isDecimal(right)) {
      return left.longValue() * right.longValue();
    }
    return toBigDecimal(left).multiply(toBigDecimal(right)).doubleValue();
  }

  /**
   * Always yields a double, even for two integers. The quotient is rounded to 34 significant
   * digits: 1 / 8 gives 0.125, and 1 / 3 keeps full double precision. A zero divisor throws
   * ArithmeticException.
   */
  private static Number div(Number left, Number right) {
    BigDecimal dividend = toBigDecimal(left);
    BigDecimal divisor = toBigDecimal(right);
    return dividend.setScale(dividend.scale() + 2)
                   .divide(divisor.setScale(divisor.scale() + 2), MathContext.DECIMAL128)
                   .doubleValue();
  }

  /**
   * Both operands are compiled recursively, so nested arithmetic and property names can serve as
   * operands. A null result throws NullPointerException, which compile turns into
   * IllegalArgumentException.
   */
  private static Evaluator createArithmeticEvaluator(BinaryOperator filter, CompileContext ctx, EvaluatorContext context, //
                                                     BiFunction<Number, Number, Number> fn, String symbol, boolean preserveIntegers) {

    Evaluator left = requireNonNull(createEvaluator(ctx, filter.getLeft(), ctx, context), () -> "Cannot build evaluator for " + filter.getLeft());
    Evaluator right = requireNonNull(createEvaluator(ctx, filter.getRight(), ctx, context), () -> "Cannot build evaluator for " + filter.getRight());
    return new ArithmeticEvaluator(left, right, symbol, preserveIntegers, fn);
  }

  // Returns true if one of the values is a number and the other value is a date
  static boolean isNumericPair(Object left, Object right) {
    return (isDateLike(left) && isNumeric(right)) || //
           (isDateLike(right) && isNumeric(left));
  }

  /**
   * A Double goes through BigDecimal.valueOf, which uses its shortest decimal string, so 0.1 stays
   * 0.1. A Float is widened to double first, so 0.1f becomes 0.10000000149011612. Integer and Long
   * convert exactly, a BigDecimal passes through, and any other Number is parsed from its
   * toString.
   */
  private static BigDecimal toBigDecimal(Number number) {
    if (number instanceof Double) {
      number = BigDecimal.valueOf((Double) number);
    } else if (number instanceof Float) {
      number = BigDecimal.valueOf((Float) number);
    } else if (number instanceof BigInteger) {
      number = new BigDecimal((BigInteger) number);
    } else if (number instanceof Integer) {
      number = BigDecimal.valueOf((Integer) number);
    } else if (number instanceof Long) {
      number = BigDecimal.valueOf((Long) number);
    }
    if (!(number instanceof BigDecimal)){
      number = new BigDecimal(number.toString());
    }
    return (BigDecimal) number;
  }

  /**
   * BigInteger does not count as decimal, so add, sub and mult take it through longValue.
   */
  private static boolean isDecimal(Object number) {
    return number instanceof Double || number instanceof Float || number instanceof BigDecimal;
  }

  /**
   * The scalar section is created only if absent, as in EvaluatorFactory2.describe, so either
   * factory may describe first.
   */
  @Override
  public void describe(FilterCapabilities cap) {
    ScalarCapabilities scalarCapabilities = cap.getScalarCapabilities();
    if (scalarCapabilities == null) {
      scalarCapabilities = new ScalarCapabilities();
      cap.setScalarCapabilities(scalarCapabilities);
    }
    scalarCapabilities.addArithmeticOperator("Simple_Arithmetic");
  }
}
