package com.luciad.ogc.filter.model;

/**
 * A filter condition: an expression that evaluates to true or false for an object, such as a
 * comparison, a logic, spatial or temporal operator, or a function returning a boolean.
 */
public interface ILcdOGCCondition extends ILcdGenericExpression {
}
