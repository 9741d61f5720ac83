/*
 * Translates OGC filter conditions and sort orders into SQL text with "?" placeholders, and
 * decides whether one filter covers another. The condition entry point splits the top-level AND
 * into conjuncts and feeds each one to a fresh SqlConverter. The converter recursively turns each
 * expression tree into a SQL fragment and appends literal values to a parameter list as it visits
 * them. Conjuncts it cannot translate are set aside and ANDed into a post filter. Spatial
 * operators add a bounds pre-filter and also stay in the post filter.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.internal.ogc.filter.evaluator.MinBoundsSizeFunction;
import com.luciad.internal.ogc.filter.evaluator.OperandUtil;
import com.luciad.internal.util.ALinOGCFilterAccessor;
import com.luciad.internal.util.TLinStringUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.ILcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCResourceId;
import com.luciad.ogc.filter.model.TLcdOGCResourceIdsOperator;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.shape.ILcdBounds;
import com.luciad.text.TLcdISO8601DateFormat;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OgcFilterSql {

  /**
   * Used only when a value meant for a timestamp column cannot be read as a date.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(OgcFilterSql.class.getName());

  /**
   * Builds an ORDER BY list from the sort properties. Returns null when there are none. The ASC
   * sort order maps to ASC and any other value to DESC.
   */
  public static String toSQL(ILcdOGCSortBy aSortBy, Function<String, String> aPropertyConverter) {
    // Only the TLcdOGCSortBy implementation is accepted; any other ILcdOGCSortBy makes this cast
    // throw ClassCastException.
    TLcdOGCSortBy sortBy = (TLcdOGCSortBy) aSortBy;
    String sql = null;
    for (TLcdOGCSortProperty sortProperty : sortBy.getSortProperties()) {
      // The first property gets no separator, so two properties give e.g. "a ASC, b DESC".
      sql = sql == null ? "" : sql + ", ";
      // The converter maps the property's XPath to the column expression that is placed into the
      // SQL.
      sql += aPropertyConverter.apply(sortProperty.getPropertyName().getXPath().toString());
      sql += sortProperty.getSortOrder() == TLcdOGCSortProperty.ASC ? " ASC" : " DESC";
    }

    return sql;
  }

  /**
   * The bounds converter receives the property path, or null, plus the bounds. The min-size
   * converter may return null to mark that check as unsupported. The property type converter gives
   * the Java class used to coerce literals, and the primary key property is the id column name.
   */
  public static ALinOGCFilterAccessor.FilterAsSQL toSQL(ILcdOGCCondition aCondition,
                                                      ILcdModelReference aTargetReference,
                                                      BiFunction<String, ILcdBounds, String> aBoundsConverter,
                                                      BiFunction<Double, Double, String> aMinSizeConverter,
                                                      Function<String, String> aPropertyConverter,
                                                      Function<String, Class> aPropertyTypeConverter,
                                                      String aPrimaryKeyProperty) {
    // A null condition gives no SQL, no parameters and a null post filter.
    if (aCondition == null) {
      return new ALinOGCFilterAccessor.FilterAsSQL(null, Collections.emptyList(), aCondition);
    }

    // A new converter is built per call because it accumulates clauses, parameters and unsupported
    // conditions.
    SqlConverter converter = new SqlConverter(aTargetReference, aBoundsConverter, aMinSizeConverter,
                                              aPropertyConverter, aPropertyTypeConverter, aPrimaryKeyProperty);

    // Converting conjuncts one by one means an untranslatable one moves only itself to the post
    // filter. For A AND B AND C with B unsupported, SQL covers A and C and the post filter holds
    // B.
    ALinOGCFilterAccessor.flattenAnds(aCondition).forEach(converter::addCondition);

    return new ALinOGCFilterAccessor.FilterAsSQL(converter.buildSql(), converter.parameters, converter.getPostFilter());
  }

  /**
   * Results accumulate across addCondition calls; buildSql, parameters and getPostFilter are read
   * once all conjuncts are added.
   */
  private static class SqlConverter {

    private final ILcdModelReference targetReference;
    private final BiFunction<String, ILcdBounds, String> boundsConverter;
    private final BiFunction<Double, Double, String> minSizeConverter;
    private final Function<String, String> propertyConverter;
    private final Function<String, Class> propertyTypeConverter;
    private final String primaryKeyProperty;

    /**
     * Holds conjuncts that threw during conversion, plus top-level spatial operators that also
     * produced a bounds clause.
     */
    private final List<ILcdOGCCondition> unsupportedConditions = new ArrayList<>();
    /**
     * One entry per conjunct that produced non-blank SQL.
     */
    private final List<String> sqlClauses = new ArrayList<>();
    /**
     * Values for the "?" placeholders, appended in the order nodes are converted.
     */
    private final List<Object> parameters = new ArrayList<>();

    /**
     * Set by findLeafType when a comparison, arithmetic, between, like or id node is entered, and
     * read by the literal branch to coerce values. Nested nodes overwrite it, e.g. arithmetic
     * inside a comparison.
     */
    private Class currentLeafType;

    /**
     * The top-level conjunct currently being converted.
     */
    private ILcdOGCCondition currentCondition;

    private SqlConverter(ILcdModelReference aTargetReference,
                         BiFunction<String, ILcdBounds, String> aBoundsConverter,
                         BiFunction<Double, Double, String> aMinSizeConverter,
                         Function<String, String> aPropertyConverter,
                         Function<String, Class> aPropertyTypeConverter,
                         String aPrimaryKeyProperty) {
      targetReference = aTargetReference;
      boundsConverter = aBoundsConverter;
      minSizeConverter = aMinSizeConverter;
      propertyConverter = aPropertyConverter;
      propertyTypeConverter = aPropertyTypeConverter;
      primaryKeyProperty = aPrimaryKeyProperty;
    }

    /**
     * A single clause is returned unwrapped. Two clauses give e.g. "((a = ?) AND (b IS NULL))".
     */
    public String buildSql() {
      if (sqlClauses.isEmpty()) {
        return null;
      } else if (sqlClauses.size() == 1) {
        return sqlClauses.get(0);
      } else {
        return "(" + String.join(" AND ", sqlClauses) + ")";
      }
    }

    public ILcdOGCCondition getPostFilter() {
      return TLinOGCFilterUtil.mergeConditions(unsupportedConditions, TLcdOGCBinaryLogicOperator.AND);
    }

    /**
     * currentCondition must be set before conversion, because the spatial branch compares nested
     * nodes against it.
     */
    public void addCondition(ILcdOGCCondition aCondition) {
      currentCondition = aCondition;
      try {
        String sql = convertExpression(aCondition);
        // Blank SQL comes only from a min-size check whose minimums are both zero or less; such a
        // conjunct is dropped and not put in the post filter.
        if (!TLinStringUtil.isBlank(sql)) {
          sqlClauses.add(sql);
        }
      } catch (UnsupportedConditionException aE) {
        // The whole conjunct goes to the post filter even when only a nested part was unsupported.
        unsupportedConditions.add(aCondition);
      }
    }

    /**
     * Dispatches on the node type and returns a SQL fragment. Nodes with no branch throw
     * UnsupportedConditionException, as do nodes whose branch does not return: a BBox without
     * bounds, a nested spatial operator or an unknown function.
     */
    private String convertExpression(ILcdGenericExpression aCondition) {
      // Checked before the type dispatch, so a min-bounds-size condition takes precedence over how
      // its node would otherwise be converted.
      double[] mins = MinBoundsSizeFunction.extractBoundsSize(aCondition);
      if (mins != null) {
        // For example, mins {0, -1} return "" and the conjunct adds no clause.
        if (mins[0] <= 0 && mins[1] <= 0) {
          return "";
        }
        String minWhere = minSizeConverter.apply(mins[0], mins[1]);
        // A null from the callback means the database side cannot express this minimum size.
        if (minWhere == null) {
          throw new UnsupportedConditionException();
        }
        return "(" + minWhere + ")";
      } else if (aCondition instanceof TLcdOGCBinaryLogicOperator) {
        TLcdOGCBinaryLogicOperator condition = (TLcdOGCBinaryLogicOperator) aCondition;
        String op;
        int type = condition.getType();
        if (type == TLcdOGCBinaryLogicOperator.AND) {
          op = "AND";
        } else if (type == TLcdOGCBinaryLogicOperator.OR) {
          op = "OR";
        } else {
          // IllegalArgumentException is not caught by addCondition, so it escapes toSQL instead of
          // moving the conjunct to the post filter.
          throw new IllegalArgumentException("Unknown " + TLcdOGCBinaryLogicOperator.class + " operator " + type);
        }

        // Any child that throws aborts the whole enclosing conjunct. Two children give e.g. "((a =
        // ?) OR (b = ?))".
        List<String> parts = condition.getConditions().stream().map(this::convertExpression).collect(Collectors.toList());

        return "(" + String.join(" " + op + " ", parts) + ")";
      } else if (aCondition instanceof TLcdOGCNotOperator) {
        TLcdOGCNotOperator condition = (TLcdOGCNotOperator) aCondition;
        return String.format("(NOT %s)", convertExpression(condition.getCondition()));
      } else if (aCondition instanceof TLcdOGCBinaryComparisonOperator) {
        // The type is found before the operands are converted, so literal operands get coerced to
        // the property's type.
        currentLeafType = findLeafType(aCondition);
        TLcdOGCBinaryComparisonOperator condition = (TLcdOGCBinaryComparisonOperator) aCondition;
        String op;
        int type = condition.getType();
        if (type == TLcdOGCBinaryComparisonOperator.EQUAL) {
          op = "=";
        } else if (type == TLcdOGCBinaryComparisonOperator.NOT_EQUAL) {
          op = "!=";
        } else if (type == TLcdOGCBinaryComparisonOperator.GREATER) {
          op = ">";
        } else if (type == TLcdOGCBinaryComparisonOperator.GREATER_OR_EQUAL) {
          op = ">=";
        } else if (type == TLcdOGCBinaryComparisonOperator.LESS) {
          op = "<";
        } else if (type == TLcdOGCBinaryComparisonOperator.LESS_OR_EQUAL) {
          op = "<=";
        } else {
          throw new IllegalArgumentException("Unknown " + TLcdOGCBinaryComparisonOperator.class + " operator " + type);
        }

        Object left = convertExpression(condition.getFirstExpression());
        Object right = convertExpression(condition.getSecondExpression());

        // Comparisons that match case, or whose leaf type is numeric, stay plain. Otherwise both
        // sides are wrapped, e.g. "(UPPER(name) = UPPER(?))". A null leaf type, as with two
        // literals, also takes the UPPER form.
        if (condition.isMatchCase() || (currentLeafType != null && Number.class.isAssignableFrom(currentLeafType))) {
          return String.format("(%s %s %s)", left, op, right);
        } else {
          // Case-insensitive comparison of non-numeric values
          return String.format("(UPPER(%s) %s UPPER(%s))", left, op, right);
        }
      } else if (aCondition instanceof TLcdOGCBinaryOperator) {
        // Sets the leaf type so literal operands of the arithmetic are coerced, e.g. to Double
        // when a property is Double.
        currentLeafType = findLeafType(aCondition);
        TLcdOGCBinaryOperator condition = (TLcdOGCBinaryOperator) aCondition;
        String op;
        int type = condition.getType();
        if (type == TLcdOGCBinaryOperator.ADD) {
          op = "+";
        } else if (type == TLcdOGCBinaryOperator.SUBSTRACT) {
          op = "-";
        } else if (type == TLcdOGCBinaryOperator.MULTIPLY) {
          op = "*";
        } else if (type == TLcdOGCBinaryOperator.DIVIDE) {
          op = "/";
        } else {
          throw new IllegalArgumentException("Unknown " + TLcdOGCBinaryOperator.class + " operator " + type);
        }

        Object left = convertExpression(condition.getFirstExpression());
        Object right = convertExpression(condition.getSecondExpression());

        return String.format("(%s %s %s)", left, op, right);
      } else if (aCondition instanceof TLcdOGCIsBetweenOperator) {
        currentLeafType = findLeafType(aCondition);
        TLcdOGCIsBetweenOperator condition = (TLcdOGCIsBetweenOperator) aCondition;
        Object what = convertExpression(condition.getExpression());
        Object min = convertExpression(condition.getLowerBoundary());
        Object max = convertExpression(condition.getUpperBoundary());
        // The tested expression text appears twice, e.g. "((? <= h) AND (h <= ?))" for property h.
        return String.format("((%s <= %s) AND (%s <= %s))", min, what, what, max);
      } else if (aCondition instanceof TLcdOGCIsLikeOperator) {
        currentLeafType = findLeafType(aCondition);
        TLcdOGCIsLikeOperator condition = (TLcdOGCIsLikeOperator) aCondition;
        String what = convertExpression(condition.getPropertyName());
        // The pattern is read as text straight from the literal and does not pass through
        // convertValue.
        String pattern = condition.getPattern().getValue().toString();
        // Without matchCase, the column is lowered in SQL and the pattern in Java so both sides
        // compare in lower case.
        if (!condition.isMatchCase()) {
          what = "LOWER(" + what + ")";
          pattern = pattern.toLowerCase();
        }
        // The pattern becomes one parameter; toLikePattern escapes with '!', which matches the
        // ESCAPE clause below.
        parameters.add(toLikePattern(pattern, condition.getWildCard(), condition.getSingleChar(), condition.getEscapeChar()));
        return String.format("(%s LIKE ? ESCAPE '!')", what);
      } else if (aCondition instanceof TLcdOGCIsNullOperator) {
        TLcdOGCIsNullOperator condition = (TLcdOGCIsNullOperator) aCondition;
        Object what = convertExpression(condition.getPropertyName());
        return String.format("(%s IS NULL)", what);
      } else if (aCondition instanceof TLcdOGCLiteral) {
        TLcdOGCLiteral condition = (TLcdOGCLiteral) aCondition;
        // Each literal becomes one placeholder, bound to its value coerced to the current leaf
        // type.
        Object value = convertValue(condition.getValue(), currentLeafType);
        parameters.add(value);
        return "?";
      } else if (aCondition instanceof TLcdOGCPropertyName) {
        TLcdOGCPropertyName condition = (TLcdOGCPropertyName) aCondition;
        // The converted property text is inlined into the SQL, not bound as a parameter.
        return propertyConverter.apply(condition.getXPath().toString());
      } else if (aCondition instanceof TLcdOGCBBoxOperator) {
        TLcdOGCBBoxOperator condition = (TLcdOGCBBoxOperator) aCondition;
        // Bounds are computed relative to the target reference; null bounds fall through to the
        // final throw, so the conjunct goes to the post filter.
        ILcdBounds bounds = TLinBoundsExtractor.extractBounds(condition, targetReference);

        if (bounds != null) {
          TLcdOGCPropertyName property = condition.getPropertyName();
          // The property path is null when the operator names no property or the name has no
          // XPath.
          return "(" + boundsConverter.apply(property != null && property.getXPath() != null ? property.getXPath().toString()
                                                                                             : null, bounds) + ")";
        }
      } else if (aCondition instanceof TLcdOGCBinarySpatialOperator) {
        TLcdOGCBinarySpatialOperator condition = (TLcdOGCBinarySpatialOperator) aCondition;
        ILcdBounds bounds = TLinBoundsExtractor.extractBounds(condition, targetReference);

        // Only a spatial operator that is itself a conjunct is approximated, since its exact form
        // is re-checked by the post filter. Nested inside OR or NOT it throws, and the enclosing
        // conjunct moves to the post filter.
        if (bounds != null && condition == currentCondition) {
          // The bounds only pre-filter; the exact spatial check stays in the post filter
          unsupportedConditions.add(condition);

          TLcdOGCPropertyName property = condition.getPropertyName();
          return "(" + boundsConverter.apply(property != null && property.getXPath() != null ? property.getXPath().toString()
                                                                                             : null, bounds) + ")";
        }
      } else if (aCondition instanceof TLcdOGCFunction) {
        TLcdOGCFunction function = (TLcdOGCFunction) aCondition;
        List<ILcdOGCExpression> arguments = function.getArguments();
        // A null name becomes empty, which matches no branch and ends in the final throw.
        String functionName = function.getName() != null ? function.getName() : "";

        // Only the first argument is converted; any extra arguments are ignored.
        if ("upper".equalsIgnoreCase(functionName) || "strToUpperCase".equalsIgnoreCase(functionName)) {
          return "UPPER(" + convertExpression(arguments.get(0)) + ")";
        } else if ("lower".equalsIgnoreCase(functionName) || "strToLowerCase".equalsIgnoreCase(functionName)) {
          return "LOWER(" + convertExpression(arguments.get(0)) + ")";
        } else if ("strLength".equalsIgnoreCase(functionName)) {
          return "LENGTH(" + convertExpression(arguments.get(0)) + ")";
        } else if ("id".equalsIgnoreCase(functionName)) {
          // The id function becomes the primary key column name.
          return primaryKeyProperty;
        } else if (functionName.toLowerCase().startsWith("in")
                   && (functionName.length() < 3 || Character.isDigit(functionName.charAt(2)))
                   && (functionName.length() < 4 || Character.isDigit(functionName.charAt(3)))) {
          // Matches names starting with "in" whose third and fourth characters, if present, are
          // digits: "in", "in3" and "in10" match, "index" does not. The first argument is tested
          // against the rest, e.g. in3(p, 1, 2) gives "(p IN (?,?))".
          return "(" +
                 convertExpression(arguments.get(0))
                 + " IN ("
                 + arguments.stream()
                            .skip(1)
                            .map(this::convertExpression)
                            .collect(Collectors.joining(","))
                 + "))";
        }
      } else if (aCondition instanceof TLcdOGCResourceIdsOperator) {
        Collection<TLcdOGCResourceId> resourceIds = ((TLcdOGCResourceIdsOperator) aCondition).getResourceIds();
        if (resourceIds.isEmpty()) {
          // An empty id set gives an always-false clause, so no rows are selected.
          return "(1 = 2)";
        } else {
          currentLeafType = findLeafType(aCondition);
          // Each id is coerced to the primary key's type and gets one placeholder. Ids "1" and "2"
          // with a Long key bind 1L and 2L into "(pk IN (?,?))".
          resourceIds.stream().map(TLcdOGCResourceId::getRid).map(id -> convertValue(id, currentLeafType)).forEach(parameters::add);
          return "(" + primaryKeyProperty + " IN (" + resourceIds.stream().map(p -> "?").collect(Collectors.joining(","))  + "))";
        }
      }


      // Reached by every node that has no branch or whose branch did not return.
      throw new UnsupportedConditionException();
    }

    /**
     * Returns the value unchanged when there is no target type, the value is null, or it already
     * has the target class. Numeric targets go through OperandUtil.toNumber, and target types not
     * listed are returned as is.
     */
    private Object convertValue(Object aValue, Class aCurrentLeafType) {
      if (currentLeafType == null || aValue == null || currentLeafType.equals(aValue.getClass())) {
        // Nothing to convert
      } else if (aCurrentLeafType == Double.class) {
        return OperandUtil.toNumber(OperandUtil.unwrapOperand(aValue)).doubleValue();
      } else if (aCurrentLeafType == Float.class) {
        return OperandUtil.toNumber(OperandUtil.unwrapOperand(aValue)).floatValue();
      } else if (aCurrentLeafType == Integer.class) {
        return OperandUtil.toNumber(OperandUtil.unwrapOperand(aValue)).intValue();
      } else if (aCurrentLeafType == Long.class) {
        return OperandUtil.toNumber(OperandUtil.unwrapOperand(aValue)).longValue();
      } else if (aCurrentLeafType == BigInteger.class) {
        // The value goes through long, so a BigInteger target cannot keep a fractional part.
        return BigInteger.valueOf(OperandUtil.toNumber(OperandUtil.unwrapOperand(aValue)).longValue());
      } else if (aCurrentLeafType == BigDecimal.class) {
        // The value goes through double, so its precision is limited to that of a double.
        return BigDecimal.valueOf(OperandUtil.toNumber(OperandUtil.unwrapOperand(aValue)).doubleValue());
      } else if (aCurrentLeafType == Timestamp.class) {
        Object unpackedValue = OperandUtil.unwrapOperand(aValue);
        // Number-like values are read as milliseconds since the epoch.
        if (OperandUtil.isNumberLike(unpackedValue)) {
          return new Timestamp(OperandUtil.toNumber(unpackedValue).longValue());
        } else {
          Object parsedDateObject = null;
          String unpackedValueAsString = OperandUtil.toStringValueOrNull(unpackedValue, true);
          if (unpackedValueAsString != null) {
            // Parsing starts at index 0; this Format method returns null instead of throwing when
            // parsing fails.
            parsedDateObject = new TLcdISO8601DateFormat().parseObject(unpackedValueAsString, new ParsePosition(0));
          }
          if (parsedDateObject != null) {
            return new Timestamp(((Date) parsedDateObject).getTime());
          }
          sLogger.debug("Could not interpret OGC Filter value " + unpackedValueAsString +
                        " as a SQL Timestamp; interpreting value as a String.");
          // When no date can be read, the string form is bound, leaving the comparison to the
          // database's string handling.
          return unpackedValueAsString;
        }
      }
      return aValue;
    }

    /**
     * Gives the Java type a literal should take. A property uses the type converter, and compound
     * nodes take the first non-null operand type in order. For 5 < height with height Double, the
     * literal yields null and the property yields Double.
     */
    private Class findLeafType(ILcdGenericExpression aCondition) {
      if(aCondition instanceof TLcdOGCPropertyName) {
        TLcdOGCPropertyName condition = (TLcdOGCPropertyName) aCondition;
        return propertyTypeConverter.apply(condition.getXPath().toString());
      } else if(aCondition instanceof TLcdOGCBinaryLogicOperator) {
        return Boolean.class;
      } else if(aCondition instanceof TLcdOGCBinaryOperator) {
        TLcdOGCBinaryOperator condition = (TLcdOGCBinaryOperator) aCondition;
        return Stream.of(condition.getFirstExpression(), condition.getSecondExpression())
                     .map(this::findLeafType)
                     .filter(Objects::nonNull)
                     .findFirst().orElse(null);
      } else if(aCondition instanceof TLcdOGCIsBetweenOperator) {
        TLcdOGCIsBetweenOperator condition = (TLcdOGCIsBetweenOperator) aCondition;
        return Stream.of(condition.getExpression(), condition.getLowerBoundary(), condition.getUpperBoundary())
                     .map(this::findLeafType)
                     .filter(Objects::nonNull)
                     .findFirst().orElse(null);
      } else if(aCondition instanceof TLcdOGCFunction) {
        TLcdOGCFunction function = (TLcdOGCFunction) aCondition;
        // Only "upper" and "lower" report String; strToUpperCase and strToLowerCase yield null
        // here.
        if("upper".equalsIgnoreCase(function.getName()) || "lower".equalsIgnoreCase(function.getName())){
          return String.class;
        }
      } else if(aCondition instanceof TLcdOGCNotOperator) {
        return Boolean.class;
      } else if(aCondition instanceof TLcdOGCBinaryComparisonOperator) {
        TLcdOGCBinaryComparisonOperator condition = (TLcdOGCBinaryComparisonOperator) aCondition;
        return Stream.of(condition.getFirstExpression(), condition.getSecondExpression())
                     .map(this::findLeafType)
                     .filter(Objects::nonNull)
                     .findFirst().orElse(null);
      } else if(aCondition instanceof TLcdOGCIsLikeOperator) {
        return String.class;
      } else if(aCondition instanceof TLcdOGCIsNullOperator) {
        // IS NULL binds no literal, so it needs no type.
        return null;
      } else if(aCondition instanceof TLcdOGCResourceIdsOperator) {
        // Resource ids are coerced to the primary key's type.
        return propertyTypeConverter.apply(primaryKeyProperty);
      }
      return null;
    }
  }

  /**
   * Marks a node with no SQL form; it is caught only in addCondition.
   */
  private static class UnsupportedConditionException extends RuntimeException {}

  /**
   * Translates an OGC like-pattern to SQL LIKE. With wildcard '*', single char '.' and escape '!',
   * "a*b.c!*" becomes "a%b_c*". A literal '%', '_' or '!' is preceded by the SQL escape character
   * '!', so "50%" becomes "50!%".
   */
  private static String toLikePattern(String aLiteral, char aWildCard, char aSingleChar, char aEscapeChar) {
    StringBuffer str = new StringBuffer();
    int length = aLiteral.length();

    for(int i = 0; i < length; ++i) {
      char c = aLiteral.charAt(i);
      if (c == aWildCard) {
        str.append("%");
      } else if (c == aSingleChar) {
        str.append("_");
      } else {
        // The escape character makes the next character literal. A trailing escape character has
        // no successor and is kept as itself.
        if (c == aEscapeChar && i + 1 < length) {
        c = aLiteral.charAt(++i);
      }

        // Applies also to characters freed by the OGC escape, so an escaped wildcard that equals
        // '%' still becomes "!%".
        if (c == '%' || c == '_' || c == '!') {
          str.append('!');
        }

        str.append(c);
      }
    }

    return str.toString();
  }

  /**
   * Decides whether aFilter1 covers aFilter2. A null first filter covers anything, and a null
   * second filter is covered only by a null or equal first filter.
   */
  public static boolean contains(TLcdOGCFilter aFilter1,
                                 TLcdOGCFilter aFilter2) {
    // Equal filters, including two nulls, cover each other.
    if (Objects.equals(aFilter1, aFilter2)) {
      return true;
    }
    if (aFilter1 == null) {
      return true;
    }
    if (aFilter2 == null) {
      return false;
    }
    if (aFilter1.getCondition() == null && aFilter2.getCondition() == null) {
      // With only object ids, coverage is set inclusion: ids {a, b, c} cover {a, b}.
      return aFilter1.getObjectIds().containsAll(aFilter2.getObjectIds());
    }
    // An id-only filter and a condition filter are never treated as covering each other.
    if ((aFilter1.getCondition() == null && aFilter2.getCondition() != null) ||
        (aFilter1.getCondition() != null && aFilter2.getCondition() == null)) {
      return false;
    }
    // When both filters have conditions, coverage is decided on the conditions alone and object
    // ids are not compared.
    return ALinOGCFilterAccessor.contains(aFilter1.getCondition(), aFilter2.getCondition());
  }

}
