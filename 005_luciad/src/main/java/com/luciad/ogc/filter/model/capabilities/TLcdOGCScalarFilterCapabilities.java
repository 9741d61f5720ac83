package com.luciad.ogc.filter.model.capabilities;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;
import java.util.Map;

/**
 * The scalar capabilities: logical operators, comparison operators (such as "EqualTo", "Like"),
 * arithmetic operators and arithmetic functions with their argument counts.
 */
public class TLcdOGCScalarFilterCapabilities extends TLcdDataObject {

  public TLcdOGCScalarFilterCapabilities() {
    super(TLcdOGCFilterDataTypes.Scalar_CapabilitiesType);
  }

  @SuppressWarnings("unchecked")
  private List<String> list(String aProperty) {
    return (List<String>) getValue(aProperty);
  }

  @SuppressWarnings("unchecked")
  private Map<String, Integer> argumentCounts() {
    return (Map<String, Integer>) getValue("ArithmeticFunctionsArgumentCounts");
  }

  public boolean isSupportLogicalOperators() {
    return Boolean.TRUE.equals(getValue("LogicalOperators"));
  }

  public void setSupportLogicalOperators(boolean aSupportLogicalOperators) {
    setValue("LogicalOperators", aSupportLogicalOperators);
  }

  /** Adds a comparison operator name; a name already present is not added twice. */
  public void addComparisonOperator(String aComparisonOperator) {
    if (!list("ComparisonOperators").contains(aComparisonOperator)) {
      list("ComparisonOperators").add(aComparisonOperator);
    }
  }

  public String getComparisonOperator(int aIndex) {
    return list("ComparisonOperators").get(aIndex);
  }

  public int getComparisonOperatorCount() {
    return list("ComparisonOperators").size();
  }

  /** Adds an arithmetic operator name; a name already present is not added twice. */
  public void addArithmeticOperator(String aArithmeticOperator) {
    if (!list("ArithmeticOperators").contains(aArithmeticOperator)) {
      list("ArithmeticOperators").add(aArithmeticOperator);
    }
  }

  public String getArithmeticOperator(int aIndex) {
    return list("ArithmeticOperators").get(aIndex);
  }

  public int getArithmeticOperatorCount() {
    return list("ArithmeticOperators").size();
  }

  public List<String> getArithmeticOperators() {
    return list("ArithmeticOperators");
  }

  /**
   * Adds an arithmetic function with its number of arguments. Adding a name again replaces its
   * argument count.
   */
  public void addArithmeticFunction(String aFunctionName, int aArgumentCount) {
    if (!list("ArithmeticFunctions").contains(aFunctionName)) {
      list("ArithmeticFunctions").add(aFunctionName);
    }
    argumentCounts().put(aFunctionName, aArgumentCount);
  }

  public String getArithmeticFunction(int aIndex) {
    return list("ArithmeticFunctions").get(aIndex);
  }

  public int getArithmeticFunctionCount() {
    return list("ArithmeticFunctions").size();
  }

  /**
   * Returns the number of arguments of the named function, or -1 if the function is unknown.
   */
  public int getArithmeticFunctionArgumentCount(String aFunctionName) {
    Integer count = argumentCounts().get(aFunctionName);
    return count == null ? -1 : count;
  }
}
