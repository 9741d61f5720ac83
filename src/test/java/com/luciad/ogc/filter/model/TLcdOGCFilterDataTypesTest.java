/*
 * Checks the data model that describes the filter classes: its name, how condition types relate to
 * each other, the shape of the logic operators' condition list, and that the model can create
 * filter objects.
 */
package com.luciad.ogc.filter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import org.junit.Test;

/**
 * The common filter data model.
 */
public class TLcdOGCFilterDataTypesTest {

  @Test
  public void dataModelDescribesTheFilterObjects() {
    assertEquals("net.opengis.filter/super", TLcdOGCFilterDataTypes.getDataModel().getName());

    TLcdDataType comparison = TLcdOGCFilterDataTypes.BinaryComparisonOpType;
    TLcdDataType condition = TLcdOGCFilterDataTypes.getDataModel().getDeclaredType("ConditionType");
    // The condition type is abstract and is a supertype of the comparison type, but not the other
    // way round.
    assertTrue(condition.isAbstract());
    assertTrue(condition.isAssignableFrom(comparison));
    assertFalse(comparison.isAssignableFrom(condition));
    assertEquals(TLcdOGCBinaryComparisonOperator.class, comparison.getInstanceClass());

    // Logic operators keep their operands in a non-nullable list of conditions.
    TLcdDataProperty conditions = TLcdOGCFilterDataTypes.BinaryLogicOpType.getProperty("Conditions");
    assertEquals(TLcdDataProperty.CollectionType.LIST, conditions.getCollectionType());
    assertEquals(condition, conditions.getType());
    assertFalse(conditions.isNullable());

    // The model creates the filter objects of its types.
    Object literal = TLcdOGCFilterDataTypes.LiteralType.newInstance();
    assertTrue(literal instanceof TLcdOGCLiteral);
    ((TLcdOGCLiteral) literal).setValue("some text");
    assertEquals("some text", ((TLcdOGCLiteral) literal).getValue("content"));
  }
}
