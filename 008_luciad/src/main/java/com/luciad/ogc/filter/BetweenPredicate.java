package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Expression;

import java.util.Objects;

/**
 * Defines an expression that evaluates to a boolean true or false based on a range between two expressions.
 *
 * <p>
 * An example is shown below :
 * </p>
 * <pre>{@code
 * <ogc:PropertyIsBetween>
 *  <ogc:Expression>
 *      <ogc:Function name="strConcat">
 *          <ogc:PropertyName>FIPS_ALPHA</ogc:PropertyName>
 *          <ogc:Literal>ABC</ogc:Literal>
 *          <ogc:PropertyName>FIPS_TEXT</ogc:PropertyName>
 *      </ogc:Function>
 *  </ogc:Expression>
 *  <ogc:LowerBoundary>
 *   <ogc:Literal>AAAA</ogc:Literal>
 *  </ogc:LowerBoundary>
 *  <ogc:UpperBoundary>
 *      <ogc:Literal>BBBB</ogc:Literal>
 *  </ogc:UpperBoundary>
 * </ogc:PropertyIsBetween>
 * }</pre>
 *
 * <p>
 * In this example, it can be verified if the evaluation of the strConcat expression is between AAAA and BBBB.
 * </p>
 */
public class BetweenPredicate extends TLcdDataObject implements Condition {

  /**
   * Properties are picked by position in propertyIsBetweenType's declared list: 0 is the tested
   * expression, 1 the lower bound, 2 the upper bound. Reordering that type's properties silently
   * remaps these fields.
   */
  private static final TLcdDataProperty expression = FilterDataModel.propertyIsBetweenType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty lowerBound = FilterDataModel.propertyIsBetweenType.getDeclaredProperties().get(1);
  private static final TLcdDataProperty upperBound = FilterDataModel.propertyIsBetweenType.getDeclaredProperties().get(2);

  public BetweenPredicate() {
    super(FilterDataModel.propertyIsBetweenType);
  }

  /**
   * Calls this() first so the data type is set before any value is stored. Null arguments go
   * straight to the setters.
   */
  public BetweenPredicate(Expression aExpression, Expression aLowerBound, Expression aUpperBound) {
    this();
    setExpression(aExpression);
    setLowerBound(aLowerBound);
    setUpperBound(aUpperBound);
  }

  public Expression getExpression() {
    return (Expression) getValue(expression);
  }

  public void setExpression(Expression aExpression) {
    setValue(BetweenPredicate.expression, aExpression);
  }

  public Expression getLowerBound() {
    return (Expression) getValue(lowerBound);
  }

  public void setLowerBound(Expression aLowerBound) {
    setValue(BetweenPredicate.lowerBound, aLowerBound);
  }

  public Expression getUpperBound() {
    return (Expression) getValue(upperBound);
  }

  public void setUpperBound(Expression aUpperBound) {
    setValue(BetweenPredicate.upperBound, aUpperBound);
  }

  @Override
  public boolean equals(Object obj) {
    // Both equals and hashCode go through DataObjects; change them together.
    return DataObjects.areEqual(this, obj);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }

  @Override
  public String toString() {
    // Objects.toString prints "null" for unset parts, so a predicate with no bounds prints as
    // "isBetween([...][null-null])".
    return "isBetween(" +
           '[' + Objects.toString(getExpression()) + ']' +
           '[' + Objects.toString(getLowerBound()) + '-' + Objects.toString(getUpperBound()) + ']' +
           ')';
  }

}
