/*
 * Compiles OGC filter model objects (filters, binary comparisons, AND/OR, NOT, null checks, like
 * patterns, between ranges and resource ids) into ILcdEvaluator objects whose getValue returns a
 * Boolean or null for unknown. Each builder first asks the factory passed in, which need not be
 * this one, for its operand evaluators, usually through buildUnwrappedEvaluator, and caches
 * per-operand unpack flags so each evaluation only unwraps values that need it. Filters and
 * resource ids are rewritten into other conditions and handed back to that factory, so nesting is
 * composed through the outer factory. The comparison evaluators share valuesMatch, which treats a
 * collection on one side as a containment test. populateCapabilities advertises the scalar
 * operators this class handles.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.OperandUtil;
import com.luciad.internal.ogc.filter.evaluator.ResolvableEvaluator;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCGenericComparator;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCResourceId;
import com.luciad.ogc.filter.model.TLcdOGCResourceIdsOperator;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.luciad.internal.ogc.filter.evaluator.ResolvableEvaluator.isFullyResolved;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.eq;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static java.lang.Boolean.logicalXor;
import static java.util.Collections.emptyList;

/**
 * <p>
 * An {@link ILcdEvaluatorFactory} implementation that produces evaluators for comparison, logic, not, null check,
 * like, between and resource id conditions.
 * </p>
 */
class FilterEvaluatorFactory implements ILcdEvaluatorFactory {

  /**
   * Shared by every evaluator built here; most messages are trace-level descriptions of the
   * operands, and valuesMatch also logs comparison failures.
   */
  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(FilterEvaluatorFactory.class.getName());

  @Override
  public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
    // A filter is judged by the condition it would compile into. A filter wrapping a condition of
    // another kind, such as a spatial one, returns false. A filter with only ids, or with nothing,
    // returns true.
    if (aGenericExpression instanceof TLcdOGCFilter) {
      return canBuildEvaluator(toFilterCondition((TLcdOGCFilter) aGenericExpression));
    } else {
      // Keep this list in step with the dispatch in buildConditionEvaluator, otherwise this method
      // and buildEvaluator disagree about which expressions are supported.
      return aGenericExpression instanceof TLcdOGCBinaryComparisonOperator ||
             aGenericExpression instanceof TLcdOGCBinaryLogicOperator ||
             aGenericExpression instanceof TLcdOGCNotOperator ||
             aGenericExpression instanceof TLcdOGCIsNullOperator ||
             aGenericExpression instanceof TLcdOGCIsLikeOperator ||
             aGenericExpression instanceof TLcdOGCIsBetweenOperator ||
             aGenericExpression instanceof TLcdOGCResourceIdsOperator ||
             aGenericExpression instanceof TLcdOGCResourceId;
    }
  }

  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    // Filters are not handled directly but unwrapped and recompiled through the passed-in factory,
    // so their condition can end up with whichever factory supports it.
    if (aGenericExpression instanceof TLcdOGCFilter) {
      return buildFilterEvaluator(
          (TLcdOGCFilter) aGenericExpression,
          aEvaluatorFactory,
          aContext
      );
    } else if (aGenericExpression instanceof ILcdOGCCondition) {
      // Only the condition classes listed in canBuildEvaluator get past buildConditionEvaluator;
      // other ILcdOGCCondition types reach its IllegalArgumentException.
      return buildConditionEvaluator(
          (ILcdOGCCondition) aGenericExpression,
          aEvaluatorFactory,
          aContext
      );
    }
    // Reached for expressions that are neither filters nor conditions, such as literals or
    // property names, which this factory does not compile.
    throw new IllegalArgumentException("Cannot compile : " + aGenericExpression);
  }

  private ILcdEvaluator buildFilterEvaluator(TLcdOGCFilter aFilter, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    // aEvaluatorFactory is passed as both the target and the recursion factory, so nested operands
    // keep going through the same chain.
    return aEvaluatorFactory.buildEvaluator(toFilterCondition(aFilter), aEvaluatorFactory, aContext);
  }

  /**
   * Precedence: an explicit condition wins; otherwise object ids and then feature ids are merged
   * into one resource-id list; a filter with neither becomes a comparison of two true literals.
   * Example: no condition, object ids [a] and feature ids [b, c] give a resource-ids operator over
   * a, b and c in that order.
   */
  private static ILcdOGCCondition toFilterCondition(TLcdOGCFilter aOGCFilter) {
    if (aOGCFilter.getCondition() != null) {
      return aOGCFilter.getCondition();
    } else {
      // A null id list counts as empty, so either getter may return null here without failing.
      List<TLcdOGCResourceId> resourceIds =
          Stream.of(
              Optional.ofNullable(aOGCFilter.getObjectIds()).orElse(emptyList()),
              Optional.ofNullable(aOGCFilter.getFeatureIds()).orElse(emptyList())
          ).flatMap(Collection::stream)
           .map(TLcdOGCResourceId::new)
           .collect(Collectors.toList());
      // An empty merged list falls through to the true == true comparison below rather than
      // producing an empty resource-ids operator.
      if (!resourceIds.isEmpty()) {
        return new TLcdOGCResourceIdsOperator(resourceIds);
      }
    }

    //just a true filter
    return new TLcdOGCBinaryComparisonOperator(
        TLcdOGCBinaryComparisonOperator.EQUAL,
        new TLcdOGCLiteral(true),
        new TLcdOGCLiteral(true)
    );
  }

  /**
   * Dispatches on the same condition classes that canBuildEvaluator accepts. Each branch builds
   * its operand evaluators eagerly, so operand errors surface here rather than during getValue.
   */
  private ILcdEvaluator buildConditionEvaluator(ILcdOGCCondition aCondition, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    if (aCondition instanceof TLcdOGCBinaryComparisonOperator) {
      //Two values are compared
      return buildBinaryComparisonEvaluator(
          (TLcdOGCBinaryComparisonOperator) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else if (aCondition instanceof TLcdOGCBinaryLogicOperator) {
      // Two or more filter expressions are combined through logical operators.
      return buildBinaryLogicEvaluator(
          (TLcdOGCBinaryLogicOperator) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else if (aCondition instanceof TLcdOGCNotOperator) {
      // NOT keeps unknown as unknown: a null operand result stays null.
      return buildNotEvaluator(
          (TLcdOGCNotOperator) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else if (aCondition instanceof TLcdOGCIsNullOperator) {
      return buildIsNullEvaluator(
          (TLcdOGCIsNullOperator) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else if (aCondition instanceof TLcdOGCIsLikeOperator) {
      // the property value is matched against a pattern with wildcard, single character and escape characters.
      return buildIsLikeEvaluator(
          (TLcdOGCIsLikeOperator) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else if (aCondition instanceof TLcdOGCIsBetweenOperator) {
      return buildIsBetweenEvaluator(
          (TLcdOGCIsBetweenOperator) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else if (aCondition instanceof TLcdOGCResourceIdsOperator) {
      return buildResourceIdsEvaluator(
          (TLcdOGCResourceIdsOperator) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else if (aCondition instanceof TLcdOGCResourceId) {
      // A single resource id is wrapped into a one-element ids operator and shares that code path.
      return buildResourceIdEvaluator(
          (TLcdOGCResourceId) aCondition,
          aEvaluatorFactory,
          aContext
      );
    } else {
      // Unsupported condition types fail at build time; checking canBuildEvaluator first avoids
      // this exception.
      throw new IllegalArgumentException("This ILcdEvaluatorFactory cannot build an evaluator for " + aCondition);
    }
  }

  private static ILcdEvaluator buildNotEvaluator(TLcdOGCNotOperator aNotOperator, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    ILcdOGCCondition notCondition = aNotOperator.getCondition();
    // A NOT without an inner condition is rejected while building, not while evaluating.
    if (notCondition == null) {
      throw new IllegalArgumentException("Missing condition in logic operator NOT");
    }
    // The inner condition is compiled and resolved once here, so each getValue call does one
    // evaluation plus the negation.
    ILcdEvaluator firstEvaluator = buildUnwrappedEvaluator(notCondition, aEvaluatorFactory, aContext);

    return new ILcdEvaluator() {
      // Decided once per built evaluator, so getValue never rechecks whether the operand result
      // needs unwrapping.
      private final boolean unpackFirst = isFullyResolved(firstEvaluator);

      @Override
      public Object getValue(Object aObject) {
        Object value = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);

        LOGGER.trace(() -> "Evaluating !(" + Objects.toString(value) + ")");
        // OperandUtil does the conversion to Boolean. If it gives null, the result is null.
        // Otherwise the result is negated: TRUE gives false and FALSE gives true.
        Boolean bool = OperandUtil.toBoolean(value);
        return bool != null
               ? !bool
               : null;
      }
    };
  }

  /**
   * Builds an evaluator for a {@link TLcdOGCIsNullOperator}.
   */
  private static ILcdEvaluator buildIsNullEvaluator(TLcdOGCIsNullOperator aIsNullOperator, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    // This calls the factory directly instead of buildUnwrappedEvaluator, unlike the NOT, like,
    // between and comparison builders. A ResolvableEvaluator returned for the property name is
    // therefore used without resolve(). The unpack flag below still comes from isFullyResolved.
    ILcdEvaluator firstEvaluator = aEvaluatorFactory.buildEvaluator(aIsNullOperator.getPropertyName(), aEvaluatorFactory, aContext);

    return new ILcdEvaluator() {
      private final boolean unpackFirst = isFullyResolved(firstEvaluator);

      @Override
      public Object getValue(Object aObject) {
        Object value = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);

        LOGGER.trace(() -> "Evaluating " + Objects.toString(value) + " IS NULL");
        // Never returns null. A null property value, after optional unwrapping, gives TRUE.
        // Anything else, including an empty collection, gives FALSE.
        return value == null
               ? TRUE
               : FALSE;
      }

      @Override
      public String toString() {
        return "is null evaluator";
      }
    };
  }

  /**
   * All three operand evaluators are built up front and resolved through buildUnwrappedEvaluator,
   * each with its own unpack flag computed once below.
   */
  private static ILcdEvaluator buildIsBetweenEvaluator(TLcdOGCIsBetweenOperator aIsBetweenOperator, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    ILcdEvaluator firstEvaluator = buildUnwrappedEvaluator(aIsBetweenOperator.getExpression(), aEvaluatorFactory, aContext);
    ILcdEvaluator lowerBoundaryEvaluator = buildUnwrappedEvaluator(aIsBetweenOperator.getLowerBoundary(), aEvaluatorFactory, aContext);
    ILcdEvaluator upperBoundaryEvaluator = buildUnwrappedEvaluator(aIsBetweenOperator.getUpperBoundary(), aEvaluatorFactory, aContext);

    return new ILcdEvaluator() {
      // Both comparators are built with fixed constructor arguments; no flag from the operator is
      // passed in.
      private final TLinOGCGenericComparator lowerComparator = new TLinOGCGenericComparator(true, true, false, false);
      private final TLinOGCGenericComparator upperComparator = new TLinOGCGenericComparator(true, true, false, false);
      private final boolean unpackFirst = isFullyResolved(firstEvaluator);
      private final boolean unpackLower = isFullyResolved(lowerBoundaryEvaluator);
      private final boolean unpackUpper = isFullyResolved(upperBoundaryEvaluator);

      @Override
      public Object getValue( Object aObject ) {
        Object value = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);
        Object lowerBoundary = evaluateAndUnpack(aObject, lowerBoundaryEvaluator, unpackLower);
        Object upperBoundary = evaluateAndUnpack(aObject, upperBoundaryEvaluator, unpackUpper);

        LOGGER.trace(() ->
            "Evaluating " + Objects.toString(value) +
                " is between " + Objects.toString(lowerBoundary) +
                " and " + Objects.toString(upperBoundary));
        // Any null among value, lower and upper boundary makes the result unknown. Example: value
        // 5 with bounds 1 and 5 gives TRUE because both ends are inclusive, 6 gives FALSE, and a
        // null value gives null.
        return (value == null || lowerBoundary == null || upperBoundary == null)
               ? null
               : isWithinRange(value, lowerBoundary, upperBoundary, unpackFirst, lowerComparator, upperComparator) ? TRUE : FALSE;
      }

      @Override
      public String toString() {
        return "IsBetween [" + Objects.toString(lowerBoundaryEvaluator) + "][" + Objects.toString(upperBoundaryEvaluator) + "] evaluator";
      }
    };
  }

  /**
   * For a collection value, returns true if any element lies in range, recursing so nested
   * collections are searched too; an empty collection gives false. Example: [0, 3] with bounds 1
   * and 5 fails on 0, passes on 3 and returns true.
   */
  private static boolean isWithinRange(Object aValue,
                                       Object aLowerBoundary,
                                       Object aUpperBoundary,
                                       boolean aUnpackValues,
                                       Comparator<Object> aLowerBoundaryComparator,
                                       Comparator<Object> aUpperBoundaryComparator) {
    if (aValue instanceof Collection) {
      Collection collection = (Collection) aValue;
      for (Object o : collection) {
        // Elements are unwrapped only under the same flag that governed the top-level value.
        if (aUnpackValues) {
          o = OperandUtil.unwrapOperand(o);
        }
        if (isWithinRange(o, aLowerBoundary, aUpperBoundary, aUnpackValues, aLowerBoundaryComparator, aUpperBoundaryComparator)) {
          return true;
        }
      }
      return false;
    } else {
      // Both ends are inclusive: the value must compare at least 0 against the lower bound and at
      // most 0 against the upper bound.
      return aLowerBoundaryComparator.compare( aValue, aLowerBoundary ) >= 0 &&
          aUpperBoundaryComparator.compare( aValue, aUpperBoundary ) <= 0;
    }
  }

  /**
   * Everything that does not depend on the evaluated object is checked and prepared here. A
   * missing property name or pattern literal throws, and the pattern is compiled into a Pattern
   * once.
   */
  private static ILcdEvaluator buildIsLikeEvaluator(TLcdOGCIsLikeOperator aIsLikeOperator, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    final boolean matchCase = aIsLikeOperator.isMatchCase();
    final TLcdOGCPropertyName propertyName = aIsLikeOperator.getPropertyName();
    if (propertyName == null) {
      throw new IllegalArgumentException("The PropertyName is missing in the PropertyIsLike operator.");
    }
    ILcdEvaluator propertyNameEvaluator = buildUnwrappedEvaluator(propertyName, aEvaluatorFactory, aContext);

    final TLcdOGCLiteral patternLiteral = aIsLikeOperator.getPattern();
    if (patternLiteral == null) {
      throw new IllegalArgumentException("The pattern is missing in the PropertyIsLike operator.");
    }

    // The cast expects the literal to hold a String; any other value type fails with
    // ClassCastException while building. A null value is allowed and makes every evaluation return
    // null.
    final String pattern = (String) patternLiteral.getValue();
    final Pattern regularExpression;
    if (pattern == null) {
      regularExpression = null;
    } else {
      // For case-insensitive matching the pattern is upper-cased here and each String input is
      // upper-cased before matching, so both sides are compared in the same case. The wildcard,
      // single and escape characters are passed unchanged.
      regularExpression = toRegularExpression(
          matchCase
          ? pattern
          : pattern.toUpperCase(),
          aIsLikeOperator.getWildCard(),
          aIsLikeOperator.getSingleChar(),
          aIsLikeOperator.getEscapeChar()
      );
    }

    return new ILcdEvaluator() {
      @Override
      public Object getValue(Object aObject) {
        if (regularExpression == null) {
          //unknown pattern
          return null;
        }

        // The property evaluator was resolved by buildUnwrappedEvaluator, but its result is not
        // unwrapped before the String test; only non-String results go through unwrapOperand
        // below.
        Object propertyToEvaluate = propertyNameEvaluator.getValue(aObject);

        // Uses matches() rather than find(), so the pattern must cover the whole value. Example:
        // pattern a* (wildcard *) matches abc but not xabc.
        if (propertyToEvaluate instanceof String) {
          String input = (String) propertyToEvaluate;

          return regularExpression.matcher(matchCase
                                           ? input
                                           : input.toUpperCase()
          ).matches();
        }

        // A null property gives FALSE here, not unknown, unlike the null pattern case above.
        if (propertyToEvaluate == null) {
          //a missing property value never matches
          return false;
        }

        propertyToEvaluate = OperandUtil.unwrapOperand(propertyToEvaluate);
        // For a collection, the result is TRUE if any element, unwrapped and converted to text,
        // matches. Elements that convert to null are skipped, and an empty collection gives FALSE.
        if (propertyToEvaluate instanceof Collection) {
          for (Object o : ((Collection<?>) propertyToEvaluate)) {
            // Case handling for non-String values is left to toStringValueOrNull, which receives
            // matchCase.
            String input = OperandUtil.toStringValueOrNull(OperandUtil.unwrapOperand(o), matchCase);
            if (input != null && regularExpression.matcher(input).matches()) {
              return Boolean.TRUE;
            }
          }
          return Boolean.FALSE;

        } else {
          // A value without a text form, where toStringValueOrNull returns null, gives FALSE
          // rather than unknown.
          String input = OperandUtil.toStringValueOrNull(propertyToEvaluate, matchCase);
          return input != null && regularExpression.matcher(input).matches()
                 ? TRUE
                 : FALSE;
        }
      }

      @Override
      public String toString() {
        return "is like evaluator";
      }
    };
  }

  /**
   * Translates the like pattern one character at a time. The wildcard becomes .*, the single
   * character becomes ., the escape character makes the next character literal, and regex
   * metacharacters are backslash-escaped. Example with wildcard *, single ? and escape !: a*b?c
   * becomes a.*b.c, and 1!*2 becomes 1\*2.
   */
  private static Pattern toRegularExpression(String aLiteral, char aWildCard, char aSingleChar, char aEscapeChar) {
    StringBuilder regex = new StringBuilder();
    for (int i = 0, length = aLiteral.length(); i < length; i++) {
      char current = aLiteral.charAt(i);
      // These tests run only on characters that were not consumed by an escape; a character taken
      // after the escape character skips them and is always emitted literally.
      if (current == aWildCard) {
        regex.append(".*");
      } else if (current == aSingleChar) {
        regex.append(".");
      } else {
        // An escape character in last position has nothing to escape, so it is emitted as a
        // literal itself. Example: ab! with escape ! gives ab!.
        if (current == aEscapeChar && i + 1 < length) {
          i++;
          current = aLiteral.charAt(i);
        }
        // Quoting happens after the escape step, so a metacharacter is backslash-escaped whether
        // or not the pattern escaped it. Example: with single character ?, a.b becomes a\.b and
        // matches only a literal dot.
        switch (current) {
        //escape regex chars that are not part of our little language.
        case '\\':
        case '^':
        case '$':
        case '.':
        case '[':
        case '|':
        case '?':
        case '*':
        case '+':
        case '{':
        case '(':
        case ')':
          regex.append('\\');
          break;
        }
        regex.append(current);
      }
    }
    // Compiled without flags; case-insensitivity comes from upper-casing in the caller, not from a
    // Pattern flag.
    return Pattern.compile(regex.toString());
  }

  /**
   * Both operand evaluators are required, and a null from the factory raises
   * IllegalArgumentException. The switch returns one anonymous evaluator per operator type, each
   * holding its own comparator built with the operator's matchCase flag and its own unpack flags.
   */
  private static ILcdEvaluator buildBinaryComparisonEvaluator(TLcdOGCBinaryComparisonOperator aBinaryComparisonOperator, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    ILcdEvaluator firstEvaluator = buildUnwrappedEvaluator(aBinaryComparisonOperator.getFirstExpression(), aEvaluatorFactory, aContext);
    if (firstEvaluator == null) {
      throw new IllegalArgumentException("Cannot evaluate first argument of binary comparison.");
    }
    ILcdEvaluator secondEvaluator = buildUnwrappedEvaluator(aBinaryComparisonOperator.getSecondExpression(), aEvaluatorFactory, aContext);
    if (secondEvaluator == null) {
      throw new IllegalArgumentException("Cannot evaluate second argument of binary comparison.");
    }

    final boolean matchCase = aBinaryComparisonOperator.isMatchCase();
    // Any other type fails at build time, not during evaluation.
    switch (aBinaryComparisonOperator.getType()) {
    case TLcdOGCBinaryComparisonOperator.EQUAL:
      return new ILcdEvaluator() {
        private final TLinOGCGenericComparator comparator = new TLinOGCGenericComparator(matchCase, true, false, false);
        private final boolean unpackFirst = isFullyResolved(firstEvaluator);
        private final boolean unpackSecond = isFullyResolved(secondEvaluator);

        @Override
        public Object getValue(Object aObject) {
          Object firstValue = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);
          Object secondValue = evaluateAndUnpack(aObject, secondEvaluator, unpackSecond);

          LOGGER.trace(() -> "Evaluating condition: " + Objects.toString(firstValue) + " == " + Objects.toString(secondValue));
          // Delegates to valuesMatch, which returns a primitive boolean, so EQUAL never yields
          // null and incomparable values give false. Example: [1, 2] = 2 gives true through
          // containment.
          return valuesMatch(firstValue, secondValue, comparator);
        }

        @Override
        public String toString() {
          return "Binary comparison (EQUAL) evaluator";
        }
      };
    case TLcdOGCBinaryComparisonOperator.NOT_EQUAL:
      return new ILcdEvaluator() {
        private final TLinOGCGenericComparator comparator = new TLinOGCGenericComparator(matchCase, true, false, false);
        private final boolean unpackFirst = isFullyResolved(firstEvaluator);
        private final boolean unpackSecond = isFullyResolved(secondEvaluator);

        @Override
        public Object getValue(Object aObject) {
          Object firstValue = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);
          Object secondValue = evaluateAndUnpack(aObject, secondEvaluator, unpackSecond);

          LOGGER.trace(() -> "Evaluating condition: " + firstValue + " != " + secondValue);
          // Plain negation of valuesMatch, so values the comparator cannot compare give true. When
          // exactly one side is a collection, the result is true only if no element matches.
          // Example: [1, 2] != 3 gives true.
          return !(valuesMatch(firstValue, secondValue, comparator));
        }

        @Override
        public String toString() {
          return "Binary comparison (NOT EQUAL) evaluator";
        }
      };
    case TLcdOGCBinaryComparisonOperator.GREATER:
      return new ILcdEvaluator() {
        private final TLinOGCGenericComparator comparator = new TLinOGCGenericComparator(matchCase, true, false, false);
        private final boolean unpackFirst = isFullyResolved(firstEvaluator);
        private final boolean unpackSecond = isFullyResolved(secondEvaluator);

        @Override
        public Object getValue(Object aObject) {
          Object firstValue = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);
          Object secondValue = evaluateAndUnpack(aObject, secondEvaluator, unpackSecond);

          LOGGER.trace(() -> "Evaluating condition: " + firstValue + " > " + secondValue);
          // When exactly one side is a collection and one of its elements equals the other side,
          // strict greater is false. Otherwise the values continue to the null checks and the
          // comparator below.
          if (logicalXor(firstValue instanceof Collection, secondValue instanceof Collection)) {
            if (valuesMatch(firstValue, secondValue, comparator)) {
              //If one value is a collection, containment checking should be performed
              return false;
            }
          }

          // Example: 5 > 3 gives TRUE, null > null gives FALSE, and null > 3 gives null.
          return (firstValue == null || secondValue == null)
                 //if first is equal to second return false, else null
                 ? firstValue == secondValue ? FALSE : null
                 //just compare >
                 : comparator.compare(firstValue, secondValue) > 0
                   ? TRUE
                   : FALSE;
        }

        @Override
        public String toString() {
          return "Binary comparison (GREATER) evaluator";
        }
      };
    case TLcdOGCBinaryComparisonOperator.LESS:
      return new ILcdEvaluator() {
        private final TLinOGCGenericComparator comparator = new TLinOGCGenericComparator(matchCase, true, false, false);
        private final boolean unpackFirst = isFullyResolved(firstEvaluator);
        private final boolean unpackSecond = isFullyResolved(secondEvaluator);

        @Override
        public Object getValue(Object aObject) {
          Object firstValue = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);
          Object secondValue = evaluateAndUnpack(aObject, secondEvaluator, unpackSecond);

          LOGGER.trace(() -> "Evaluating condition: " + firstValue + " < " + secondValue);
          // Same as GREATER with the comparison reversed; an element match in a one-sided
          // collection also returns false.
          if (logicalXor(firstValue instanceof Collection, secondValue instanceof Collection)) {
            if (valuesMatch(firstValue, secondValue, comparator)) {
              //If one value is a collection, containment checking should be performed
              return false;
            }
          }

          // Example: 2 < 3 gives TRUE, null < null gives FALSE, and 2 < null gives null.
          return (firstValue == null || secondValue == null)
                 //if first is equal to second, false else null
                 ? firstValue == secondValue ? FALSE : null
                 //just compare <
                 : comparator.compare(firstValue, secondValue) < 0
                   ? TRUE
                   : FALSE;
        }

        @Override
        public String toString() {
          return "Binary comparison (LESS) evaluator";
        }
      };
    case TLcdOGCBinaryComparisonOperator.GREATER_OR_EQUAL:
      return new ILcdEvaluator() {
        private final TLinOGCGenericComparator comparator = new TLinOGCGenericComparator(matchCase, true, false, false);
        private final boolean unpackFirst = isFullyResolved(firstEvaluator);
        private final boolean unpackSecond = isFullyResolved(secondEvaluator);

        @Override
        public Object getValue(Object aObject) {
          Object firstValue = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);
          Object secondValue = evaluateAndUnpack(aObject, secondEvaluator, unpackSecond);

          LOGGER.trace(() -> "Evaluating condition: " + firstValue + " >= " + secondValue);
          // An element match in a one-sided collection satisfies the equal part of >=, so it
          // returns true. Otherwise both nulls give TRUE, a single null gives null, and two values
          // pass when areEqual holds or compare is positive. Example: 3 >= 3 passes through
          // areEqual, and [1, 3] >= 3 passes through containment.
          if (logicalXor(firstValue instanceof Collection, secondValue instanceof Collection)) {
            if (valuesMatch(firstValue, secondValue, comparator)) {
              //If one value is a collection, containment checking should be performed
              //One value is a collection and the other one is not, but they seem to match
              return true;
            }
          }

          //  If at least one of the get values is NULL, the expression is UNKNOWN unless
          // both expressions evaluate to NULL,
          return (firstValue == null || secondValue == null)
                 //if first is equal to second, else null
                 ? firstValue == secondValue ? TRUE : null
                 //just compare >=
                 : comparator.areEqual(firstValue, secondValue) || comparator.compare(firstValue, secondValue) > 0
                   ? TRUE
                   : FALSE;
        }

        @Override
        public String toString() {
          return "Binary comparison (GREATER OR EQUAL) evaluator";
        }
      };
    case TLcdOGCBinaryComparisonOperator.LESS_OR_EQUAL:
      return new ILcdEvaluator() {
        private final TLinOGCGenericComparator comparator = new TLinOGCGenericComparator(matchCase, true, false, false);
        private final boolean unpackFirst = isFullyResolved(firstEvaluator);
        private final boolean unpackSecond = isFullyResolved(secondEvaluator);

        @Override
        public Object getValue(Object aObject) {
          Object firstValue = evaluateAndUnpack(aObject, firstEvaluator, unpackFirst);
          Object secondValue = evaluateAndUnpack(aObject, secondEvaluator, unpackSecond);

          LOGGER.trace(() -> "Evaluating condition: " + firstValue + " <= " + secondValue);
          // As with GREATER_OR_EQUAL, an element match in a one-sided collection returns true
          // before any null or ordering check.
          if (logicalXor(firstValue instanceof Collection, secondValue instanceof Collection)) {
            if (valuesMatch(firstValue, secondValue, comparator)) {
              //If one value is a collection, containment checking should be performed
              //One value is a collection and the other one is not, but they seem to match
              return true;
            }
          }

          // areEqual is tried first and compare only when it is false. Example: 2 <= 3 gives TRUE,
          // 4 <= 3 gives FALSE, null <= null gives TRUE, and 2 <= null gives null.
          return (firstValue == null || secondValue == null)
                 //if first is equal to second, else null
                 ? firstValue == secondValue ? TRUE : null
                 //just compare <=
                 : comparator.areEqual(firstValue, secondValue) || comparator.compare(firstValue, secondValue) < 0
                   ? TRUE
                   : FALSE;
        }

        @Override
        public String toString() {
          return "Binary comparison (LESS OR EQUAL) evaluator";
        }
      };
    default:
      // Reached at build time for any comparison type other than the six handled above.
      throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryComparisonOperator type : " +
                                         aBinaryComparisonOperator.getType());
    }
  }

  /**
   * Checks whether two unpacked values are equal. When exactly one of them is a collection, it checks whether
   * any element of that collection equals the other value.
   * <p>
   * Returns false when the values cannot be compared.
   */
  private static boolean valuesMatch(Object aUnpackedFirstValue, Object aUnpackedSecondValue, TLinOGCGenericComparator aGenericComparator) {
    // The XOR limits containment to the case where exactly one side is a collection. Two
    // collections, or two non-collections, are compared whole by areEqual.
    if (aUnpackedFirstValue instanceof Collection ^ aUnpackedSecondValue instanceof Collection) {
      //If we have containment, check all elements vs the other object
      Collection<?> theCollection;
      Object theObject;
      if (aUnpackedFirstValue instanceof Collection) {
        theCollection = (Collection<?>) aUnpackedFirstValue;
        theObject = aUnpackedSecondValue;
      } else {
        theCollection = (Collection<?>) aUnpackedSecondValue;
        theObject = aUnpackedFirstValue;
      }
      for (Object o : theCollection) {
        // Each element is unwrapped and the check recurses, so an element that is itself a
        // collection is searched in turn against the other value.
        if (valuesMatch(
            OperandUtil.unwrapOperand(o),
            theObject,
            aGenericComparator
        )) {
          return Boolean.TRUE;
        }
      }
      return FALSE;
    } else {
      // Comparator exceptions are caught and turned into false, so a type mismatch makes EQUAL
      // false and NOT_EQUAL true instead of failing the evaluation.
      try {
        return aGenericComparator.areEqual(aUnpackedFirstValue, aUnpackedSecondValue);
      } catch (Exception aE) {
        //could be null or other Comparability factor
        LOGGER.debug(() -> "Cannot compare [" + aUnpackedFirstValue + "] and [" + aUnpackedSecondValue + "]");
        // The full stack trace is logged only when trace logging is enabled; otherwise only the
        // debug message is written.
        if (LOGGER.isTraceEnabled()) {
          LOGGER.error(
              "Error comparing [" + aUnpackedFirstValue + "] and [" + aUnpackedSecondValue + "]",
              aE
          );
        }
      }
      return FALSE;
    }
  }

  /**
   * Conditions are compiled eagerly in index order, so an unsupported child fails here; that order
   * is also the evaluation order, which decides which later conditions are skipped.
   */
  private static ILcdEvaluator buildBinaryLogicEvaluator(TLcdOGCBinaryLogicOperator aBinaryLogicOperator, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    List<ILcdEvaluator> evaluators = new ArrayList<>();
    for (int i = 0; i < aBinaryLogicOperator.getConditionCount(); i++) {
      evaluators.add(buildUnwrappedEvaluator(aBinaryLogicOperator.getCondition(i), aEvaluatorFactory, aContext));
    }

    switch (aBinaryLogicOperator.getType()) {
    // Evaluation stops at the first FALSE, so later conditions are not run.
    // Any non-null value other than FALSE counts as not false, so a non-Boolean result behaves
    // like true here. With zero conditions the result is TRUE.
    case TLcdOGCBinaryLogicOperator.AND:
      //AND: an unknown (null) condition result makes the outcome unknown unless another condition is false
      return new ILcdEvaluator() {
        @Override
        public Object getValue(Object aObject) {
          // Example: [null, FALSE] gives FALSE, [null, TRUE] gives null, and [TRUE, TRUE] gives
          // TRUE.
          boolean encounteredNullValue = false;
          for (ILcdEvaluator evaluator : evaluators) {
            Object value = evaluator.getValue(aObject);
            if (value == null) {
              //keep looking for false!
              encounteredNullValue = true;
              continue;
            }
            if (FALSE.equals(value)) {
              return FALSE;
            }
          }

          //if we found no FALSE, then it is null or true
          return encounteredNullValue ? null : TRUE;
        }

        @Override
        public String toString() {
          return "Binary logic (AND) evaluator";
        }
      };
    // Evaluation stops at the first TRUE. Any non-null value other than TRUE
    // counts as not true, so a non-Boolean result behaves like false here. With zero conditions
    // the result is FALSE.
    case TLcdOGCBinaryLogicOperator.OR:
      //OR: an unknown (null) condition result makes the outcome unknown unless another condition is true
      return new ILcdEvaluator() {
        @Override
        public Object getValue(Object aObject) {
          // Example: [null, TRUE] gives TRUE, [null, FALSE] gives null, and [FALSE] gives FALSE.
          boolean encounteredNullValue = false;
          for (ILcdEvaluator evaluator : evaluators) {
            Object value = evaluator.getValue(aObject);
            if (value == null) {
              //keep looking for TRUE!
              encounteredNullValue = true;
              continue;
            }
            if (TRUE.equals(value)) {
              return TRUE;
            }
          }

          //if we found no TRUE, then it is null or false
          return encounteredNullValue ? null : FALSE;
        }

        @Override
        public String toString() {
          return "Binary logic (OR) evaluator";
        }
      };
    default:
      throw new IllegalArgumentException("Cannot compile TLcdOGCBinaryLogicOperator type : " +
                                         aBinaryLogicOperator.getType());
    }
  }

  /**
   * Builds a {@link ILcdEvaluator} that evaluates a single {@link TLcdOGCResourceId}.
   */
  private static ILcdEvaluator buildResourceIdEvaluator(TLcdOGCResourceId aResourceId, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    return buildResourceIdsEvaluator(
        new TLcdOGCResourceIdsOperator(Collections.singletonList(aResourceId)),
        aEvaluatorFactory,
        aContext
    );
  }

  /**
   * Builds a {@link ILcdEvaluator} that evaluates a {@link TLcdOGCResourceIdsOperator} operator.
   */
  private static ILcdEvaluator buildResourceIdsEvaluator(TLcdOGCResourceIdsOperator aResourceIds, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    //construct an OR of equality checks between the object's id and each resource id
    TLcdOGCBinaryLogicOperator orOperator = new TLcdOGCBinaryLogicOperator(TLcdOGCBinaryLogicOperator.OR);
    // Each id becomes an eq between a FeatureIdExpression and a literal of its rid. Ids are added
    // in list order, so an OR built by this class tests them in that order and stops at the first
    // match.
    aResourceIds.getResourceIds().stream()
                .map(TLcdOGCResourceId::getRid)
                .map(id -> eq(
                    new FeatureIdExpression(),
                    literal(id)
                ))
                .forEach(orOperator::addCondition);

    // The OR is compiled through the passed factory, not directly, so the equality checks and the
    // FeatureIdExpression operands go through whatever factories it combines.
    return aEvaluatorFactory.buildEvaluator(
        orOperator,
        aEvaluatorFactory,
        aContext
    );
  }

  @Override
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
    // Each capabilities section is created only when missing and then extended, so entries set
    // earlier by other factories are kept.
    TLcdOGCScalarFilterCapabilities scalarCapabilities = aFilterCapabilities.getScalarCapabilities();
    if (scalarCapabilities == null) {
      scalarCapabilities = new TLcdOGCScalarFilterCapabilities();
      aFilterCapabilities.setScalarCapabilities(scalarCapabilities);
    }
    // The added names correspond to the comparison evaluators built here plus Like, Between and
    // NullCheck; logical operator support covers the AND, OR and NOT evaluators.
    scalarCapabilities.setSupportLogicalOperators(true);
    scalarCapabilities.addComparisonOperator("LessThan");
    scalarCapabilities.addComparisonOperator("GreaterThan");
    scalarCapabilities.addComparisonOperator("LessThanEqualTo");
    scalarCapabilities.addComparisonOperator("GreaterThanEqualTo");
    scalarCapabilities.addComparisonOperator("EqualTo");
    scalarCapabilities.addComparisonOperator("NotEqualTo");
    scalarCapabilities.addComparisonOperator("Like");
    scalarCapabilities.addComparisonOperator("Between");
    scalarCapabilities.addComparisonOperator("NullCheck");
    //no spatial operators are added

    TLcdOGCSpatialFilterCapabilities spatialCapabilities = aFilterCapabilities.getSpatialCapabilities();
    // The spatial section is only ensured to exist; nothing is added to it.
    if (spatialCapabilities == null) {
      spatialCapabilities = new TLcdOGCSpatialFilterCapabilities();
      aFilterCapabilities.setSpatialCapabilities(spatialCapabilities);
    }

    TLcdOGCIDFilterCapabilities idCapabilities = aFilterCapabilities.getIdFilterCapabilities();
    // As with the other sections, the id capabilities are created only if absent before entries
    // are added.
    if (idCapabilities == null) {
      idCapabilities = new TLcdOGCIDFilterCapabilities();
      aFilterCapabilities.setIdCapabilities(idCapabilities);
    }
    idCapabilities.addEID("");
    idCapabilities.addFID("");
  }

  /**
   * Evaluates an {@link ILcdEvaluator} with the given object and then unpacks it according
   * to aShouldUnpack
   *
   * @param aObject      the object to evaluate
   * @param aEvaluator   the {@link ILcdEvaluator} to use
   * @param aShouldUnpack whether unpacking should be executed.
   * @return the resolved object
   */
  private static Object evaluateAndUnpack(Object aObject, ILcdEvaluator aEvaluator, boolean aShouldUnpack) {
    // Unpacking applies to the whole result only; collection elements are unwrapped later by the
    // code that iterates them (valuesMatch, isWithinRange and the like evaluator).
    Object value = aEvaluator.getValue(aObject);
    return aShouldUnpack ? OperandUtil.unwrapOperand(value) : value;
  }

  /**
   * If the factory returns a ResolvableEvaluator, resolve() is called once here and its result is
   * used instead; other evaluators are returned as they are. The NOT, between and comparison
   * builders then call isFullyResolved on the returned evaluator to decide whether each result is
   * unwrapped.
   */
  private static ILcdEvaluator buildUnwrappedEvaluator(ILcdGenericExpression aExpression, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    ILcdEvaluator evaluator = aEvaluatorFactory.buildEvaluator(aExpression, aEvaluatorFactory, aContext);
    if (evaluator instanceof ResolvableEvaluator) { //NOSONAR instanceof needed
      return ((ResolvableEvaluator) evaluator).resolve();
    } else {
      return evaluator;
    }
  }
}
