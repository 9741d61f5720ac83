/*
 * Turns filter conditions into Evaluator trees. A model filter is first reduced to a single
 * condition by toOperator. compile then dispatches on the condition's class to a per-operator
 * method, which compiles the operands through the shared createEvaluator entry point (mostly via
 * compileOperand) and wraps them in the matching evaluator. isSupported only checks classes.
 * canEvaluate and tryCompile check the class with canCompile, then attempt a real compile and turn
 * runtime failures into false or null. describe records the supported comparisons and id filtering
 * in a capabilities object.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.ChainableEvaluator;
import com.luciad.internal.ogc.filter.xpath.EqualityTester;
import com.luciad.internal.ogc.filter.xpath.EvaluatorFactory;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.DateFunction;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.model.Literal;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.ogc.filter.NullPredicate;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static com.luciad.internal.ogc.filter.xpath.EvaluatorFactory.createEvaluator;
import static com.luciad.internal.ogc.filter.xpath.FilterValues.normalizeValue;
import static com.luciad.ogc.filter.model.FilterFactory.equalTo;
import static com.luciad.ogc.filter.model.FilterFactory.literal;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static java.util.Collections.emptyList;
import static java.util.Objects.requireNonNull;
import static java.util.stream.Collectors.toList;

/**
 * Compiles comparison, logic, like, between, null check and resource id operators into evaluators.
 */
class EvaluatorFactory2 implements EvaluatorFactory {

  /**
   * Used only by compareValues, to report comparisons that threw.
   */
  static final Logger LOG = LoggerFactory.getLogger(EvaluatorFactory2.class.getName());

  /**
   * Never compiles anything: a model filter is reduced to its condition, and the recursive call
   * then reaches canCompile with null contexts, which only tests the condition's class.
   */
  @Override
  public boolean isSupported(Filter filter) {
    if (filter instanceof com.luciad.ogc.filter.model.Filter) {
      return isSupported(toOperator((com.luciad.ogc.filter.model.Filter) filter));
    } else {
      return canCompile(filter, null, null);
    }
  }

  /**
   * For a model filter this is a full trial compile of its condition through canEvaluate, so it
   * needs real contexts. For a condition it only tests the class against the eight operator kinds
   * that compileOperator handles.
   */
  private boolean canCompile(Filter filter, CompileContext ctx, EvaluatorContext context) {
    if (filter instanceof com.luciad.ogc.filter.model.Filter) {
      return canEvaluate(toOperator((com.luciad.ogc.filter.model.Filter) filter), ctx, context);
    } else {
      return filter instanceof BinaryComparison || //
             filter instanceof BinaryLogic || //
             filter instanceof NotPredicate || //
             filter instanceof NullPredicate || //
             filter instanceof LikePredicate || //
             filter instanceof BetweenPredicate || //
             filter instanceof com.luciad.ogc.filter.ResourceIdsOperator || //
             filter instanceof DateFunction;
    }
  }

  /**
   * Any RuntimeException from compiling counts as not evaluable, including the
   * NullPointerException that requireNonNull throws when createEvaluator returns null.
   */
  @Override
  public boolean canEvaluate(Filter filter, CompileContext ctx, EvaluatorContext context) {
    if (canCompile(filter, ctx, context)) {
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
   * Unlike tryCompile and canEvaluate, this lets every failure propagate; a Filter that is neither
   * a model filter nor a Condition throws IllegalArgumentException.
   */
  @Override
  public Evaluator compile(Filter filter, CompileContext ctx, EvaluatorContext context) {
    if (filter instanceof com.luciad.ogc.filter.model.Filter) {
      return compileQuery((com.luciad.ogc.filter.model.Filter) filter, ctx, context);
    } else if (filter instanceof Condition) {
      return compileOperator((Condition) filter, ctx, context);
    } else {
      throw new IllegalArgumentException("Cannot compile : " + filter);
    }
  }

  /**
   * Returns null both for an unsupported class and for a compile that threw, and the caller cannot
   * tell the two apart.
   */
  @Override
  public Evaluator tryCompile(Filter filter, CompileContext ctx, EvaluatorContext context) {
    if (canCompile(filter, ctx, context)) {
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
   * A null from createEvaluator becomes a NullPointerException naming the operator; the message
   * supplier runs only on that failure.
   */
  private Evaluator compileQuery(com.luciad.ogc.filter.model.Filter query, CompileContext ctx, EvaluatorContext context) {
    Condition operator = toOperator(query);
    return requireNonNull(createEvaluator(ctx, operator, ctx, context), //
                          () -> "Cannot build evaluator for " + operator);
  }

  /**
   * The filter's own condition wins, and ids are used only when there is none. Null id lists count
   * as empty, object ids come before feature ids, and each id is wrapped in a DateFunction. For
   * example, object ids [a] and feature ids [b, c] give one ResourceIdsOperator with three
   * entries.
   */
  private static Condition toOperator(com.luciad.ogc.filter.model.Filter query) {
    if (query.getCondition() != null) {
      return query.getCondition();
    } else {
      List<Object> fs = Stream.of( //
                              Optional.ofNullable(query.getObjectIds()).orElse(emptyList()), //
                              Optional.ofNullable(query.getFeatureIds()).orElse(emptyList()) //
                      ) //
                      .flatMap(Collection::stream) //
                      .map(DateFunction::new) //
                      .collect(toList());
      // With neither a condition nor ids, the fallback is an equality of two identical true
      // literals; compileComparison compiles type 1 as EqualToEvaluator.
      if (!fs.isEmpty()) {
        return new com.luciad.ogc.filter.ResourceIdsOperator(fs);
      } else {
        // Filter with no restrictions:
        return new BinaryComparison(1, new Literal(true), new Literal(true));
      }
    }
  }

  /**
   * The branches cover the same eight classes that canCompile accepts, so a condition that passes
   * canCompile always has a branch here.
   */
  private Evaluator compileOperator(Condition operator, CompileContext ctx, EvaluatorContext context) {
    if (operator instanceof BinaryComparison) {
      return compileComparison((BinaryComparison) operator, ctx, context);
    } else if (operator instanceof BinaryLogic) {
      return compileLogic((BinaryLogic) operator, ctx, context);
    } else if (operator instanceof NotPredicate) {
      return compileNot((NotPredicate) operator, ctx, context);
    } else if (operator instanceof NullPredicate) {
      return compileNull((NullPredicate) operator, ctx, context);
    } else if (operator instanceof LikePredicate) {
      return compileLike((LikePredicate) operator, ctx, context);
    } else if (operator instanceof BetweenPredicate) {
      return compileBetween((BetweenPredicate) operator, ctx, context);
    } else if (operator instanceof com.luciad.ogc.filter.ResourceIdsOperator) {
      return compileResourceIds((com.luciad.ogc.filter.ResourceIdsOperator) operator, ctx, context);
    } else if (operator instanceof DateFunction) {
      return compileDate((DateFunction) operator, ctx, context);
    } else {
      throw new IllegalArgumentException("This ILcdEvaluatorFactory cannot build an evaluator for " + operator);
    }
  }

  /**
   * A missing operand throws NullPointerException before anything is compiled; compileOperand
   * unwraps a chainable result.
   */
  private static Evaluator compileNot(NotPredicate not, CompileContext ctx, EvaluatorContext context) {
    Condition operand = requireNonNull(not.getOperand(), "Missing condition in logic operator NOT");
    Evaluator filter = compileOperand(operand, ctx, context);
    return new NotEvaluator(filter);
  }

  /**
   * Unlike the other operators, this calls createEvaluator directly, so a ChainableEvaluator
   * result reaches IsNullEvaluator without being unwrapped.
   */
  private static Evaluator compileNull(NullPredicate filter, CompileContext ctx, EvaluatorContext context) {
    Evaluator evaluator = requireNonNull(createEvaluator(ctx, filter.getExpression(), ctx, context), //
                                         () -> "Cannot build evaluator for " + filter);
    return new IsNullEvaluator(evaluator);
  }

  /**
   * All three operands are compiled eagerly, and the first one that fails ends compilation with
   * its exception.
   */
  private static Evaluator compileBetween(BetweenPredicate filter, CompileContext ctx, EvaluatorContext context) {
    Evaluator expr = compileOperand(filter.getExpression(), ctx, context);
    Evaluator lower = compileOperand(filter.getLowerBound(), ctx, context);
    Evaluator upper = compileOperand(filter.getUpperBound(), ctx, context);
    return new BetweenEvaluator(expr, lower, upper);
  }

  /**
   * Both bounds are inclusive: the value must compare at or above b1 with the lower comparator and
   * at or below b2 with the upper one, so 5 is between 1 and 5. A collection matches when any
   * element does, and each element is normalized first when typeConversion is set. Recursion
   * handles nested collections, and an empty collection gives false.
   */
  static boolean isBetween(Object value, Object b1, Object b2, boolean typeConversion, //
                           Comparator<Object> lower, Comparator<Object> upper) {
    if (value instanceof Collection) {
      Collection<?> values = (Collection<?>) value;
      for (Object obj : values) {
        if (typeConversion) {
          obj = normalizeValue(obj);
        }
        if (isBetween(obj, b1, b2, typeConversion, lower, upper)) {
          return true;
        }
      }
      return false;
    } else {
      return lower.compare(value, b1) >= 0 && upper.compare(value, b2) <= 0;
    }
  }

  /**
   * A missing expression or pattern throws IllegalArgumentException, and a non-string pattern
   * value fails the String cast with ClassCastException. When matchCase is false the pattern is
   * uppercased here and LikeEvaluator uppercases string values, so both sides compare in upper
   * case.
   */
  private static Evaluator compileLike(LikePredicate filter, CompileContext ctx, EvaluatorContext context) {
    boolean matchCase = filter.isMatchCase();
    PropertyName expr = filter.getExpression();
    if (expr == null) {
      throw new IllegalArgumentException("The PropertyName is missing in the PropertyIsLike operator." );
    }
    Evaluator expression = compileOperand(expr, ctx, context);
    Literal pattern = filter.getPattern();
    if (pattern == null) {
      throw new IllegalArgumentException("The pattern is missing in the PropertyIsLike operator." );
    }
    String value = (String) pattern.getValue();
    Pattern regex;
    if (value == null) {
      // Without a pattern the evaluator yields null
      regex = null;
    } else {
      regex = toRegex(matchCase ? value : value.toUpperCase(), //
                      filter.getWildCard(), filter.getSingleChar(), filter.getEscape());
    }

    return new LikeEvaluator(regex, expression, matchCase);
  }

  /**
   * Translates like syntax into a Java regex. With wildcard '*', single char '.' and escape '!',
   * the pattern "a*b.!*" becomes "a.*b.\*". An escaped character is never treated as a wildcard,
   * and an escape in the last position is kept as an ordinary character. LikeEvaluator uses
   * matches(), so the whole value must fit the pattern.
   */
  private static Pattern toRegex(String str, char wildCard, char singleChar, char escape) {
    StringBuilder regex = new StringBuilder();
    int len = str.length();
    for (int i = 0; i < len; i++) {
      char c = str.charAt(i);
      if (c == wildCard) {
        regex.append(".*");
      } else if (c == singleChar) {
        regex.append(".");
      } else {
        if (c == escape && i + 1 < len) { // escape + a char -> that char
          //noinspection AssignmentToForLoopParameter
          i++;
          c = str.charAt(i);
        }
        // Escape regex characters
        switch (c) {
          // The listed regex metacharacters fall through to a single backslash append, so each is
          // matched literally; every character then reaches the append below the switch.
          case '.':
          case '(':
          case ')':
          case '[':
          case '{':
          case '\\':
          case '?':
          case '*':
          case '+':
          case '^':
          case '$':
          case '|':
            regex.append('\\');
          default:
        }
        regex.append(c);
      }
    }
    return Pattern.compile(regex.toString());
  }

  /**
   * Both operands are compiled before the type is checked, and matchCase is passed unchanged to
   * the chosen evaluator. Type codes are 1 equal, 2 greater than, 3 less than, 4 greater or equal,
   * 5 less or equal and 6 not equal; any other code throws.
   */
  private static Evaluator compileComparison(BinaryComparison filter, CompileContext ctx, EvaluatorContext context) {
    Evaluator left = compileOperand(filter.getLeft(), ctx, context);
    Evaluator right = compileOperand(filter.getRight(), ctx, context);
    boolean matchCase = filter.isMatchCase();
    switch (filter.getType()) {
      case 1:
        return new EqualToEvaluator(matchCase, left, right);
      case 2:
        return new GreaterThanEvaluator(matchCase, left, right);
      case 4:
        return new GreaterThanOrEqualToEvaluator(matchCase, left, right);
      case 3:
        return new LessThanEvaluator(matchCase, left, right);
      case 5:
        return new LessThanOrEqualToEvaluator(matchCase, left, right);
      case 6:
        return new NotEqualToEvaluator(matchCase, left, right);
      default:
        throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryComparisonOperator type : " + filter.getType());
    }
  }

  /**
   * When exactly one side is a collection (the XOR), the single value is compared with each
   * normalized element until one matches: 3 against [1, 3] is true, and 3 against an empty list is
   * false. When both or neither are collections the tester decides. An exception from the tester
   * becomes false, logged at debug level and, when trace is enabled, with its stack trace at error
   * level.
   */
  private static boolean compareValues(Object left, Object right, EqualityTester tester) {
    if (left instanceof Collection ^ right instanceof Collection) {
      Collection<?> col;
      Object val;
      if (left instanceof Collection) {
        col = (Collection<?>) left;
        val = right;
      } else {
        col = (Collection<?>) right;
        val = left;
      }
      // 1 value against a collection of values:
      for (Object element : col) {
        if (compareValues(normalizeValue(element), val, tester)) {
          return TRUE;
        }
      }
      return FALSE;
    } else {
      // Both are collections or both are single values
      try {
        return tester.test(left, right);
      } catch (Exception e) {
        LOG.debug(() -> "Cannot compare [" + left + "] and [" + right + "]" );
        if (LOG.isTraceEnabled()) {
          LOG.error("Error comparing [" + left + "] and [" + right + "]", e);
        }
        return FALSE;
      }
    }
  }

  /**
   * Nested logic operators of the same type are inlined first, so AND(a, AND(b, c)) yields one
   * AndEvaluator over a, b and c, while an OR inside an AND stays a single operand. Type 1 is AND
   * and type 2 is OR. With no operands, AndEvaluator returns TRUE and OrEvaluator returns FALSE.
   */
  private static Evaluator compileLogic(BinaryLogic filter, CompileContext ctx, EvaluatorContext context) {
    OperatorFlattener flattener = new OperatorFlattener(filter);
    List<Evaluator> operands = filter.getOperands().stream() //
            .flatMap(flattener) //
            .map(c -> compileOperand(c, ctx, context)) //
            .collect(toList());

    switch (filter.getType()) {
      case 1:
        return new AndEvaluator(operands);
      case 2:
        return new OrEvaluator(operands);
    }
    throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryLogicOperator type : " + filter.getType());
  }

  /**
   * A lone DateFunction is handled as a resource id set with that single entry.
   */
  private static Evaluator compileDate(DateFunction filter, CompileContext ctx, EvaluatorContext context) {
    return compileResourceIds(new com.luciad.ogc.filter.ResourceIdsOperator(Collections.singletonList(filter)), ctx, context);
  }

  /**
   * Each id becomes an equality between the object's feature id (FeatureIdExpression) and that
   * id's parse pattern as a literal. The resulting OR is compiled through createEvaluator, so an
   * object matches when its id equals any of the listed ones.
   */
  private static Evaluator compileResourceIds(com.luciad.ogc.filter.ResourceIdsOperator filter, CompileContext ctx,
                                              EvaluatorContext context) {
    // Type 2 is the OR operator
    BinaryLogic logic = new BinaryLogic(2);

    filter.getResourceIds().stream() //
            .map(DateFunction::getParsePattern) //
            .map(parsePattern -> {
              return equalTo(new FeatureIdExpression(), literal(parsePattern));
            }) //
            .forEach(logic::addOperand);

    return requireNonNull(createEvaluator(ctx, logic, ctx, context), () -> "Cannot build evaluator for " + logic);
  }

  /**
   * Each capability section is created only if absent and then added to;
   * ValueEvaluatorFactory.describe follows the same pattern, so both can fill one capabilities
   * object in either order. A spatial section is created here but receives no operators.
   */
  @Override
  public void describe(FilterCapabilities cap) {
    // Describes supported comparisons
    ScalarCapabilities comparisons = cap.getScalarCapabilities();
    if (comparisons == null) {
      comparisons = new ScalarCapabilities();
      cap.setScalarCapabilities(comparisons);
    }
    comparisons.setSupportsArithmetic(true);
    comparisons.addComparisonOperator("LessThan");
    comparisons.addComparisonOperator("GreaterThan");
    comparisons.addComparisonOperator("LessThanEqualTo");
    comparisons.addComparisonOperator("GreaterThanEqualTo");
    comparisons.addComparisonOperator("EqualTo");
    comparisons.addComparisonOperator("NotEqualTo");
    comparisons.addComparisonOperator("Like");
    comparisons.addComparisonOperator("Between");
    comparisons.addComparisonOperator("NullCheck");

    SpatialCapabilities spatialCap = cap.getSpatialCapabilities();
    if (spatialCap == null) {
      spatialCap = new SpatialCapabilities();
      cap.setSpatialCapabilities(spatialCap);
    }
    // No spatial operators are added

    com.luciad.ogc.filter.model.capabilities.IdCapabilities idCap = cap.getIdCapabilities();
    if (idCap == null) {
      idCap = new com.luciad.ogc.filter.model.capabilities.IdCapabilities();
      cap.setIdCapabilities(idCap);
    }
    idCap.addResourceIdType("");
    idCap.addFeatureIdType("");
  }

  /**
   * Evaluates, then passes the raw value through normalizeValue when typeConversion is set, the
   * same normalization that isBetween and compareValues apply to collection elements.
   */
  private static Object evaluateAndConvert(Object object, Evaluator evaluator, boolean typeConversion) {
    Object value = evaluator.evaluate(object);
    if (typeConversion) {
      value = normalizeValue(value);
    }
    return value;
  }

  /**
   * Shared operand path: a null from createEvaluator becomes a NullPointerException naming the
   * filter, and a ChainableEvaluator is replaced by its unwrapped evaluator, so the operator
   * evaluators receive the inner one.
   */
  private static Evaluator compileOperand(Filter filter, CompileContext ctx, EvaluatorContext context) {
    Evaluator evaluator = requireNonNull(createEvaluator(ctx, filter, ctx, context), //
                                         () -> "Cannot build evaluator for " + filter);
    if (evaluator instanceof ChainableEvaluator) {
      return requireNonNull((ChainableEvaluator) evaluator).unwrap();
    } else {
      return evaluator;
    }
  }
}
