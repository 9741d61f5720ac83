package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.TimeInstant;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.ogc.filter.PropertyPaths;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Expression;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Bounds;
import com.luciad.shape.TimePeriod;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

/**
 * Provides helper methods to create an OGC filter.
 */
public final class FilterFactory {

  private FilterFactory() {
  }

  /**
   * Creates an and-{@link Condition} from the given operands.
   *
   * @param conditions the operands of the and-condition.
   * @return a condition formed by the given conditions, joined by an and-operator.
   */
  public static BinaryLogic and(Condition... conditions) {
    // Code 2 selects and; or uses 1.
    BinaryLogic logicOp = new BinaryLogic(2);
    // The operands keep the order of the arguments. With no arguments the result has an empty
    // operand list, and a null array throws NullPointerException in Arrays.asList.
    logicOp.getOperands().addAll(Arrays.asList(conditions));
    return logicOp;
  }

  /**
   * Creates an or-{@link Condition} from the given operands.
   *
   * @param conditions the operands of the or-condition.
   * @return a condition formed by the given conditions, joined by an or-operator.
   */
  public static BinaryLogic or(Condition... conditions) {
    BinaryLogic logicOp = new BinaryLogic(1);
    logicOp.getOperands().addAll(Arrays.asList(conditions));
    return logicOp;
  }

  /**
   * Creates a binary equals condition for the given {@link Expression Expressions}
   *
   * @param x expr1
   * @param y expr2
   *
   * @return the binary equals condition
   */
  public static BinaryComparison equalTo(Expression x, Expression y) {
    // Comparison codes used here are 1 for equal, 3 for less than, 4 for less than or equal, 5 for
    // greater than and 6 for greater than or equal.
    return new BinaryComparison(1, x, y);
  }

  /**
   * Creates a binary less than condition for the given {@link Expression Expressions}.
   *
   * @param x expr1
   * @param y expr2
   *
   * @return the binary less than condition
   */
  public static BinaryComparison lessThan(Expression x, Expression y) {
    return new BinaryComparison(3, x, y);
  }

  /**
   * Creates a binary greater than condition for the given {@link Expression Expressions}.
   *
   * @param x expr1
   * @param y expr2
   *
   * @return the binary greater than condition
   */
  public static BinaryComparison greaterThan(Expression x, Expression y) {
    return new BinaryComparison(5, x, y);
  }

  /**
   * Creates a binary less than or equal to condition for the given {@link Expression Expressions}.
   *
   * @param x expr1
   * @param y expr2
   *
   * @return the binary less than or equal to condition
   */
  public static BinaryComparison lessThanOrEqualTo(Expression x, Expression y) {
    return new BinaryComparison(4, x, y);
  }

  /**
   * Creates a binary greater than or equal to condition for the given {@link Expression Expressions}.
   *
   * @param x expr1
   * @param y expr2
   *
   * @return the binary greater than or equal to condition
   */
  public static BinaryComparison greaterThanOrEqualTo(Expression x, Expression y) {
    return new BinaryComparison(6, x, y);
  }

  /**
   * Negates the given condition
   *
   * @param y the condition to negate
   * @return the negated condition
   */
  public static NotPredicate not(Condition y) {
    return new NotPredicate(y);
  }

  /**
   * Checks if the value of the given expression is null.
   *
   * @param expression the expression to check
   * @return a {@link Condition condition} that checks if the given expression is null.
   */
  public static NullPredicate isNull(PropertyName expression) {
    return new NullPredicate(expression);
  }

  /**
   * Creates a {@link Condition condition} that checks if the given expression has the given value.
   *
   * @param x     the expression
   * @param value the expression's expected value
   * @return a {@link Condition condition} that checks if the given expression has the given value.
   */
  public static BinaryComparison equalTo(Expression x, Object value) {
    // An argument whose static type is Object can still be an Expression. It is then passed
    // through unchanged instead of being wrapped in a Literal, which would turn the expression
    // itself into a value.
    if (value instanceof Expression expr) {
      return equalTo(x, expr);
    }
    return new BinaryComparison(1, x, literal(value));
  }

  /**
   * Checks whether the value of the {@link PropertyName} matches with the given pattern.
   *
   * <p/>
   * The wildCard is set to '*', the singleChar is set to '?' and the escape character is set to '\'.
   *
   * @param expression the {@link PropertyName}
   * @param pattern    a glob-style pattern
   *
   * @return a {@link Condition condition} that checks if the given expression matches with the given pattern
   */
  public static LikePredicate propertyIsLike(PropertyName expression, Object pattern) {
    // The pattern is always wrapped in a Literal, matching PropertyIsLikeType, which declares
    // Pattern as LiteralType.
    return new LikePredicate(expression, literal(pattern), '*', '?', '\\');
  }

  /**
   * Checks whether the value of the given {@link Expression} lies between the values of the two other {@link Expression expressions}.
   *
   * @param x        the expression to check
   * @param lowerInt the lower boundary expression
   * @param upperInt the upper boundary expression
   * @return a {@link Condition condition} that checks if the given expression is between the given values.
   */
  public static BetweenPredicate between(Expression x, Expression lowerInt, Expression upperInt) {
    return new BetweenPredicate(x, lowerInt, upperInt);
  }

  /**
   * Creates a {@link FunctionExpression function} with the given name and arguments.
   *
   * @param name      the function name
   * @param arguments the function arguments
   * @return a {@link FunctionExpression function} with the given name and arguments.
   */
  public static FunctionExpression function(String name, Expression... arguments) {
    FunctionExpression function = new FunctionExpression(name);
    function.getArguments().addAll(Arrays.asList(arguments));
    return function;
  }

  /**
   * Adds the values of the two given {@link Expression expressions}
   *
   * @param x the expression to add to
   * @param y the expression to add
   *
   * @return the result expression
   */
  public static BinaryOperator add(Expression x, Expression y) {
    // Arithmetic codes used here are 1 for add, 2 for subtract, 3 for multiply and 4 for divide.
    return new BinaryOperator(1, x, y);
  }

  /**
   * Subtracts the values of the two given {@link Expression expressions}
   *
   * @param x the expression to subtract from
   * @param y the expression to subtract
   *
   * @return the result expression
   */
  public static BinaryOperator subtract(Expression x, Expression y) {
    return new BinaryOperator(2, x, y);
  }

  /**
   * Multiplies the values of the two given {@link Expression expressions}
   *
   * @param x the expression to multiply
   * @param y the expression to multiply with
   *
   * @return the result expression
   */
  public static BinaryOperator multiply( Expression x, Expression y ) {
    return new BinaryOperator(3, x, y);
  }

  /**
   * Divides the values of the two given {@link Expression expressions}
   *
   * @param x the expression to divide
   * @param y the expression to divide by
   *
   * @return the result expression
   */
  public static BinaryOperator divide( Expression x, Expression y ) {
    return new BinaryOperator(4, x, y);
  }

  /**
   * Creates a {@link BinaryTemporal filter} condition which compares the value of a {@link PropertyName property}
   * with a time instant, using the given temporal operator.
   *
   * @param expression the property name
   * @param date       the date of the time instant
   * @param temporalOp the temporal predicate operator
   * @return a {@link BinaryTemporal binary temporal condition} with the given property, instant and operator.
   */
  public static BinaryTemporal temporalInstant(PropertyName expression, Date date, QName temporalOp) {
    TimeInstant timeInstant = new TimeInstant();
    // The Date is converted to an XSD time position so the instant can be written as GML.
    timeInstant.setTimePosition(XsdValues.toTimePosition(date));
    BinaryTemporal binaryTemporal = new BinaryTemporal();
    // The temporal operator is stored as a QName, the declared type of the BinaryTemporalOpType
    // type property.
    binaryTemporal.setName(temporalOp);
    binaryTemporal.setOperand(expression);
    binaryTemporal.setContent(literal( timeInstant ));
    return binaryTemporal;
  }

  /**
   * Creates a {@link BinaryTemporal filter} condition which compares the value of a {@link PropertyName property}
   * with a time period, using the given temporal operator.
   *
   * @param expression the property name
   * @param start      the start date of the time period
   * @param end        the end date of the time period
   * @param temporalOp the temporal predicate operator
   * @return a {@link BinaryTemporal binary temporal condition} with the given property, period and operator.
   */
  public static BinaryTemporal temporalPeriod(PropertyName expression, Date start, Date end, QName temporalOp) {
    BinaryTemporal binaryTemporal = new BinaryTemporal();
    binaryTemporal.setName(temporalOp);
    binaryTemporal.setOperand(expression);
    // Both dates become epoch milliseconds; a null start or end throws NullPointerException here.
    binaryTemporal.setContent(literal( new TimePeriod(start.getTime(), end.getTime())));
    return binaryTemporal;
  }

  /**
   * Creates a {@link PropertyName property name} for a chain of {@link TLcdDataProperty data properties}.
   *
   * @param root    the type the first data property applies on
   * @param members data properties to be traversed
   *
   * @return a {@link PropertyName property name} for a chain of data properties.
   */
  public static PropertyName propertyName(TLcdDataType root, TLcdDataProperty... members) {
    return PropertyPaths.buildPath(root, members);
  }

  /**
   * Creates a new {@link PropertyName} using the given xPath and the prefixMap
   * which will be used to resolve the namespace prefixes.
   *
   * @param xPath     the XPath as a String
   * @param prefixMap a map containing all the prefixes used within the xPath.
   * @return the newly created property name
   */
  public static PropertyName propertyNameWithNamespaces(String xPath, Map<String, String> prefixMap) {
    // A null xPath yields a PropertyName with null content instead of an exception, and prefixMap
    // is then not used.
    return new PropertyName(xPath != null ? new XPath(xPath, new NamespaceMap(prefixMap)) : null);
  }

  /**
   * Creates a new {@link PropertyName} that doesn't use any namespaces.
   *
   * @param xPath the XPath as a String
   * @return the newly created property name
   */
  public static PropertyName propertyNameWithoutNamespaces(String xPath) {
    return propertyNameWithNamespaces(xPath, Collections.emptyMap());
  }

  /**
   * Creates a new {@link PropertyName} that has an empty prefix bound to the given default namespace.
   *
   * @param xPath the XPath as a String
   * @param defaultNamespace the default namespace
   * @return the newly created property name
   */
  public static PropertyName propertyNameWithDefaultNamespace(String xPath, String defaultNamespace) {
    // The empty prefix is mapped to defaultNamespace, so unprefixed steps in xPath resolve to that
    // namespace.
    return propertyNameWithNamespaces(xPath, Collections.singletonMap("", defaultNamespace));
  }

  /**
   * Wraps the given content in a {@link Literal} and returns it.
   *
   * @param content the literal's value to wrap
   * @return a {@link Literal literal} that contains the given value.
   */
  public static Literal literal(Object content) {
    return new Literal(content);
  }

  /**
   * Creates a minimum bounds size function.
   *
   * @param minX the minimum x bounds size of wanted geometries
   * @param minY the minimum y bounds size of wanted geometries
   * @return a minimum bounds size function.
   */
  public static Condition minBoundsSizeFunction(double minX, double minY) {
    // The declared return type can be Condition because FunctionExpression implements both
    // Condition and Expression. minX and minY are boxed to Double inside the literals.
    return function( "minBoundsSize", literal( minX ), literal( minY ));
  }

  /**
   * Creates a new {@link ResourceIdsOperator} for the given rids.
   *
   * @param rids the rids that are to become part of the new operator
   * @return a new {@link ResourceIdsOperator} for the given rids
   */
  public static ResourceIdsOperator resourceIds(ResourceId... rids) {
    return new ResourceIdsOperator(Arrays.asList(rids));
  }

  /**
   * Creates a new {@link ResourceIdsOperator} for the given strings that each represent a rid.
   *
   * @param rids the strings that are to become part of the new operator
   * @return a new {@link ResourceIdsOperator} for the given rids
   */
  public static ResourceIdsOperator resourceIdsFromStrings(String... rids) {
    // Each string goes through the ResourceId String constructor, and the input order is kept.
    return new ResourceIdsOperator(Arrays.stream(rids).map(ResourceId::new).collect(Collectors.toList()));
  }

  /**
   * Creates a new {@link BoundingBox} from the given bounds, without property name or geo reference.
   *
   * @param bounds       the bounds of the new bounding box
   * @return a new {@link BoundingBox}
   */
  public static BoundingBox bboxFromBounds( Bounds bounds ) {
    // The geo reference is left null.
    return bbox( bounds, null );
  }

  /**
   * Creates a new {@link BoundingBox} from the provided bounds in the given geo reference, without property name.
   *
   * @param bounds       the bounds of the new bounding box
   * @param geoReference the geo reference to use for the bounds
   * @return a new {@link BoundingBox}
   */
  public static BoundingBox bbox( Bounds bounds, GeoReference geoReference ) {
    // The property name is null; only the bounds and the geo reference are set.
    return new BoundingBox( null, bounds, geoReference );
  }
}
