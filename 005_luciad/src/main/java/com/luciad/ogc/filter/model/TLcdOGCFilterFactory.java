package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.TLcdGML32TimePosition;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.internal.ogc.filter.TLinOGCPropertyNameBuilder;
import com.luciad.shape.TLcdTimeBounds;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;

/**
 * Factory class to construct OGC filter objects.
 */
public final class TLcdOGCFilterFactory {

  /**
   * Create a logic OR filter with the given conditions.
   * @param aConditions The conditions to combine with the OR.
   * @return The logic OR filter.
   */
  public static TLcdOGCBinaryLogicOperator or(ILcdOGCCondition... aConditions) {
    // The varargs array is copied element by element into the operator's condition list. An empty
    // call gives an OR with no conditions, and a null array throws NullPointerException. The type
    // code passed to the constructor must stay distinct from the one and() uses.
    TLcdOGCBinaryLogicOperator or = new TLcdOGCBinaryLogicOperator(TLcdOGCBinaryLogicOperator.OR);
    or.getConditions().addAll(Arrays.asList(aConditions));
    return or;
  }

  /**
   * Create a logic AND filter with the given conditions.
   * @param aConditions The conditions to combine with the AND.
   * @return The logic AND filter.
   */
  public static TLcdOGCBinaryLogicOperator and(ILcdOGCCondition... aConditions) {
    // Same pattern as or(), with a different type code. Conditions keep the order in which they
    // were passed.
    TLcdOGCBinaryLogicOperator and = new TLcdOGCBinaryLogicOperator(TLcdOGCBinaryLogicOperator.AND);
    and.getConditions().addAll(Arrays.asList(aConditions));
    return and;
  }

  /**
   * Create a filter which tests whether two expressions are equal.
   * @param aFirstExpression  The first expression.
   * @param aSecondExpression The second expression.
   * @return a new filter condition.
   */
  public static TLcdOGCBinaryComparisonOperator eq(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    // eq(ILcdOGCExpression, Object) repeats this type code instead of calling here for
    // non-expression values, so the two must be changed together.
    return new TLcdOGCBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator.EQUAL, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a filter which tests whether the first expression is greater than the second expression.
   * @param aFirstExpression  The first expression.
   * @param aSecondExpression The second expression.
   * @return a new filter condition.
   */
  public static TLcdOGCBinaryComparisonOperator gt(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    // Each comparison factory differs only in the type code handed to the operator. The codes are
    // not ordered by operator name, so check each one against the operator class before editing.
    return new TLcdOGCBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator.GREATER, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a filter which tests whether the first expression is greater than or equal to the second expression.
   * @param aFirstExpression  The first expression.
   * @param aSecondExpression The second expression.
   * @return a new filter condition.
   */
  public static TLcdOGCBinaryComparisonOperator gte(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    return new TLcdOGCBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator.GREATER_OR_EQUAL, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a filter which tests whether the first expression is less than the second expression.
   * @param aFirstExpression  The first expression.
   * @param aSecondExpression The second expression.
   * @return a new filter condition.
   */
  public static TLcdOGCBinaryComparisonOperator lt(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    return new TLcdOGCBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator.LESS, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a filter which tests whether the first expression is less than or equal to the second expression.
   * @param aFirstExpression  The first expression.
   * @param aSecondExpression The second expression.
   * @return a new filter condition.
   */
  public static TLcdOGCBinaryComparisonOperator lte(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    return new TLcdOGCBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator.LESS_OR_EQUAL, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a filter which negates the specified filter condition.
   * @param aCondition The filter condition to negate.
   * @return the NOT filter condition.
   */
  public static TLcdOGCNotOperator not(ILcdOGCCondition aCondition) {
    return new TLcdOGCNotOperator(aCondition);
  }

  /**
   * Create a filter which tests whether the the specified property is <code>null</code>.
   * @param aPropertyName The property to test.
   * @return a new filter condition that tests whether the property is <code>null</code>.
   */
  public static TLcdOGCIsNullOperator isNull(TLcdOGCPropertyName aPropertyName) {
    return new TLcdOGCIsNullOperator(aPropertyName);
  }

  /**
   * Create a filter which tests the expression for equality with a literal.
   * @param aExpression The expression to test.
   * @param aLiteralContent The value of the literal to test.
   *                        If the specified value is an {@code ILcdOGCExpression}, then it is used as the right operand in the comparison.
   *                        Otherwise it is wrapped into a {@link TLcdOGCLiteral} object.
   * @return a new filter condition that compares the expression with the specified value.
   */
  public static TLcdOGCBinaryComparisonOperator eq(ILcdOGCExpression aExpression, Object aLiteralContent) {
    // An expression argument is used as the right operand unchanged. Anything else, including
    // null, becomes literal content.
    if (aLiteralContent instanceof ILcdOGCExpression) {
      return eq(aExpression, (ILcdOGCExpression) aLiteralContent);
    } else {
      // Keep this type code identical to the one in eq(ILcdOGCExpression, ILcdOGCExpression).
      return new TLcdOGCBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator.EQUAL, aExpression, literal(aLiteralContent));
    }
  }

  /**
   * Create a filter which tests a string valued property with a wildcard pattern.
   * @param aPropertyName       The property to test.
   * @param aLiteralPatternContent The pattern to test. It is wrapped into a {@link TLcdOGCLiteral} object.
   * @return a new filter condition.
   */
  public static TLcdOGCIsLikeOperator like(TLcdOGCPropertyName aPropertyName, Object aLiteralPatternContent) {
    // Unlike eq(Object), an ILcdOGCExpression passed here is still wrapped as literal content. The
    // wildcard, single-char and escape characters match the no-arg TLcdOGCIsLikeOperator defaults.
    return new TLcdOGCIsLikeOperator(aPropertyName, literal(aLiteralPatternContent), '*', '?', '\\');
  }

  /**
   * Create a filter which tests whether the expression is between two other expressions.
   * @param aExpression        The expression to test.
   * @param aLowerBounds The lower bound to test.
   * @param aUpperBounds The upper bound to test.
   * @return a new filter condition.
   */
  public static TLcdOGCIsBetweenOperator between(ILcdOGCExpression aExpression, ILcdOGCExpression aLowerBounds, ILcdOGCExpression aUpperBounds) {
    return new TLcdOGCIsBetweenOperator(aExpression, aLowerBounds, aUpperBounds);
  }

  /**
   * Create a function expression with the given arguments.
   *
   * @param aName the function name to call.
   * @param aArguments the arguments for the function.
   * @return a new function expression.
   */
  public static TLcdOGCFunction function(String aName, ILcdOGCExpression... aArguments) {
    TLcdOGCFunction function = new TLcdOGCFunction(aName);
    // Arguments are appended to the function's own list in the given order, so a later change to
    // the array does not affect the function.
    function.getArguments().addAll(Arrays.asList(aArguments));
    return function;
  }

  /**
   * Create an addition operation to add the values of the two given expressions
   * @param aFirstExpression first expression to add
   * @param aSecondExpression second expression to add
   * @return a new expression representing the addition of the two given expressions
   */
  public static TLcdOGCBinaryOperator add(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    return new TLcdOGCBinaryOperator(TLcdOGCBinaryOperator.ADD, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a subtraction operation to subtract the values of the two given expressions
   * @param aFirstExpression first expression to subtract from
   * @param aSecondExpression second expression to subtract
   * @return a new expression representing the subtraction of the second expression from the first one
   */
  public static TLcdOGCBinaryOperator sub(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    return new TLcdOGCBinaryOperator(TLcdOGCBinaryOperator.SUBSTRACT, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a multiplication operation to multiply the values of the two given expressions
   * @param aFirstExpression first expression to multiply
   * @param aSecondExpression second expression to multiply
   * @return a new expression representing the multiplication of the two given expressions
   */
  public static TLcdOGCBinaryOperator mul(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    return new TLcdOGCBinaryOperator(TLcdOGCBinaryOperator.MULTIPLY, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a division operation to divide the values of the two given expressions
   * @param aFirstExpression first expression to divide
   * @param aSecondExpression second expression to divide
   * @return a new expression representing the division of the first expression by the second one
   */
  public static TLcdOGCBinaryOperator div(ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression) {
    return new TLcdOGCBinaryOperator(TLcdOGCBinaryOperator.DIVIDE, aFirstExpression, aSecondExpression);
  }

  /**
   * Create a temporal filter using the given date.
   * This uses a GML 3.2 time position as literal.
   * @param aPropertyName The property to test.
   * @param aDate the date to compare with.
   * @param aComparison the comparison to use.
   * @return a new temporal filter.
   */
  public static TLcdOGCBinaryTemporalOperator temporal(TLcdOGCPropertyName aPropertyName, Date aDate, QName aComparison) {

    // The date is stored as an XML Gregorian calendar inside a GML 3.2 time position, and that
    // time position becomes the literal operand.
    TLcdGML32TimePosition time = new TLcdGML32TimePosition();
    time.setValueObject(TLcdXMLBuiltInDatatypeConverter.toXMLGregorianCalendar(aDate));

    TLcdOGCBinaryTemporalOperator binaryTemporalOp = new TLcdOGCBinaryTemporalOperator();
    // The comparison QName is stored as given; nothing here checks that it names a known temporal
    // operator.
    binaryTemporalOp.setType(aComparison);
    binaryTemporalOp.setPropertyName(aPropertyName);
    binaryTemporalOp.setExpression(literal(time));
    return binaryTemporalOp;
  }

  /**
   * Create a temporal filter using a time interval denoted by the begin and end date.
   * This uses a {@link TLcdTimeBounds} as literal.
   * @param aPropertyName The property to test.
   * @param aBegin the begin date of a time interval
   * @param aEnd the end date of a time interval
   * @param aComparison the comparison to use.
   * @return a new temporal filter.
   */
  public static TLcdOGCBinaryTemporalOperator temporalInterval(TLcdOGCPropertyName aPropertyName, Date aBegin, Date aEnd, QName aComparison) {
    TLcdOGCBinaryTemporalOperator binaryTemporalOp = new TLcdOGCBinaryTemporalOperator();
    binaryTemporalOp.setType(aComparison);
    binaryTemporalOp.setPropertyName(aPropertyName);
    // Both dates are reduced to epoch milliseconds, so a null begin or end throws
    // NullPointerException here.
    binaryTemporalOp.setExpression(literal(new TLcdTimeBounds(aBegin.getTime(), aEnd.getTime())));
    return binaryTemporalOp;
  }

  /**
   * This method creates an OGC XPath expression pointing to the given properties.
   *
   * @param aDataType   The data type that contains the given properties.
   * @param aProperties One or more properties describing the path to the wanted property. The first element is related to the specified {@code aDataType}.
   *                    The second element is related to the data type of the first property, and so on...
   * @return A TLcdOGCPropertyName expression pointing to the given properties.
   */
  public static TLcdOGCPropertyName property(TLcdDataType aDataType, TLcdDataProperty... aProperties) {
    return TLinOGCPropertyNameBuilder.property(aDataType, aProperties);
  }

  /**
   * Create a property accessor expression using an XPath like query to find the property.
   * Enter empty string ("") for representing the default namespace (no prefix).
   * @param aExpression         The XPath query to the property.
   * @param aPrefix2Namespace maps each prefix used in the query to an actual namespace URI. Enter empty string ("") for representing the default namespace (no prefix).
   * @return a property accessor expression
   */
  public static TLcdOGCPropertyName property(String aExpression, Map<String, String> aPrefix2Namespace) {
    // The prefix map is stored by reference, not copied, so later changes to the caller's map are
    // seen by the XPath's namespace lookups.
    return new TLcdOGCPropertyName(new TLcdOGCXPath(aExpression, new PrefixNamespaceContext(aPrefix2Namespace)));
  }

  /**
   * Create a property accessor expression using an XPath like query to find the property.
   * Only non-namespaced ${aExpression} expressions are accepted.
   * For namespaced XPath support see the appropriate property(...) method.
   * @param aExpression The XPath query to the property.
   * @return a property accessor expression
   */
  public static TLcdOGCPropertyName property(String aExpression) {
    // With an empty map, every prefix lookup, including the default one, returns null.
    return property(aExpression, Collections.<String, String>emptyMap());
  }

  /**
   * Create a property accessor expression using an XPath like query to find the property.
   * @param aExpression The XPath query to the property.
   * @param aDefaultNameSpace the namespace to use for unprefixed tokens in the XPath query.
   * @return a property accessor expression
   */
  public static TLcdOGCPropertyName property(String aExpression, String aDefaultNameSpace) {
    // The default namespace is registered under the empty-string key. Lookups for any other prefix
    // return null, and the singleton map cannot be modified.
    return property(aExpression, Collections.singletonMap("", aDefaultNameSpace));
  }

  /**
   * Create a filter literal object.
   * @param aLiteralValue The object to use as a literal in a filter.
   * @return    The filter literal for the specified value.
   */
  public static TLcdOGCLiteral literal(Object aLiteralValue) {
    return new TLcdOGCLiteral(aLiteralValue);
  }

  /**
   * Creates a "minBoundsSize" function condition with the given minimum width and height.
   *
   * @param aMinSizeX The minimum width to use.
   * @param aMinSizeY The minimum height to use.
   * @return the filter expression.
   */
  public static ILcdOGCCondition minBoundsSize(double aMinSizeX, double aMinSizeY) {
    // The doubles are autoboxed into literal values. The result is a function used as a condition,
    // built the same way as through function().
    return function("minBoundsSize", literal(aMinSizeX), literal(aMinSizeY));
  }

  /**
   * Creates an ID filter.
   * @param aResourceIds The IDs that should pass all features.
   * @return An ID filter.
   */
  public static TLcdOGCResourceIdsOperator resourceIds(TLcdOGCResourceId... aResourceIds) {
    // Arrays.asList yields a fixed-size list backed by the given array.
    return new TLcdOGCResourceIdsOperator(Arrays.asList(aResourceIds));
  }

  /**
   * Creates an ID filter.
   * @param aResourceIds The IDs that should pass all features.
   * @return An ID filter.
   */

  public static TLcdOGCResourceIdsOperator resourceIds(String... aResourceIds) {
    // Each string is wrapped in its own TLcdOGCResourceId, in the order given.
    return new TLcdOGCResourceIdsOperator(Arrays.stream(aResourceIds).map(TLcdOGCResourceId::new).collect(Collectors.toList()));
  }

  /**
   * Namespace context that supports only prefix-to-URI lookup. The reverse lookups throw
   * UnsupportedOperationException, so anything that needs a prefix for a URI cannot use this
   * context.
   */
  private static final class PrefixNamespaceContext implements NamespaceContext {

    private final Map<String, String> prefixToNamespace;

    private PrefixNamespaceContext(Map<String, String> aPrefix2Namespace) {
      this.prefixToNamespace = aPrefix2Namespace;
    }

    @Override
    public String getPrefix(String aNameSpaceURI) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Iterator getPrefixes(String namespaceURI) {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getNamespaceURI(String aPrefix) {
      // Returns null for a prefix that is not in the map.
      return prefixToNamespace.get(aPrefix);
    }
  }
}
