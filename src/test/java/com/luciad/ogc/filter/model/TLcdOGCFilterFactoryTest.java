/*
 * Builds filter trees with the static `TLcdOGCFilterFactory` methods and checks the structure of
 * the result: operator types, the order of operands, a namespaced property path and the literal
 * values. It also checks that filters are equal when their contents are equal, and that a
 * comparison operator refuses a type code that is not one of its constants.
 */
package com.luciad.ogc.filter.model;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.and;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.eq;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.gt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.like;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;

/**
 * Builds filters with TLcdOGCFilterFactory.
 */
public class TLcdOGCFilterFactoryTest {

  @Test
  public void factoryBuildsFilterTree() {
    // The map binds the "ns" prefix, so the property path's first step resolves to that namespace
    // with local name "name".
    TLcdOGCBinaryLogicOperator condition = and(eq(property("ns:name", Collections.singletonMap("ns", "http://example.com")), "Paris"),
                                               gt(property("population"), literal(1000)),
                                               like(property("country"), "F*"));
    TLcdOGCFilter filter = new TLcdOGCFilter(condition);

    assertEquals(TLcdOGCBinaryLogicOperator.AND, condition.getType());
    // The three operands are kept in the order they were passed to `and`.
    assertEquals(3, condition.getConditionCount());
    TLcdOGCBinaryComparisonOperator nameIsParis = (TLcdOGCBinaryComparisonOperator) condition.getCondition(0);
    assertEquals(TLcdOGCBinaryComparisonOperator.EQUAL, nameIsParis.getType());
    TLcdOGCXPath xPath = ((TLcdOGCPropertyName) nameIsParis.getFirstExpression()).getXPath();
    assertEquals("http://example.com", xPath.getStepName(0).getNameSpaceURI());
    assertEquals("name", xPath.getStepName(0).getLocalName());
    // `eq` with a plain string wraps it as a literal second operand.
    assertEquals("Paris", ((TLcdOGCLiteral) nameIsParis.getSecondExpression()).getValue());
    assertEquals(TLcdOGCBinaryComparisonOperator.GREATER, ((TLcdOGCBinaryComparisonOperator) condition.getCondition(1)).getType());
    assertEquals(condition, filter.getCondition());

    // Filters are data objects: equal when their values are equal.
    assertEquals(new TLcdOGCFilter(gt(property("population"), literal(1000))), new TLcdOGCFilter(gt(property("population"), literal(1000))));
    assertNotEquals(new TLcdOGCFilter(gt(property("population"), literal(1000))), new TLcdOGCFilter(gt(property("population"), literal(10))));
  }

  @Test
  public void invalidOperatorTypeIsRefused() {
    try {
      // 42 is not one of the comparison constants, so the constructor must throw
      // `IllegalArgumentException`.
      new TLcdOGCBinaryComparisonOperator(42);
      fail("Only the comparison constants are valid types");
    } catch (IllegalArgumentException expected) {
      // the type check of the model
    }
  }
}
