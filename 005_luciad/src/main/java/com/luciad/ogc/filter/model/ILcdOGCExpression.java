package com.luciad.ogc.filter.model;

/**
 * A filter expression that evaluates to a value for an object: a property name, a literal, a
 * function or an arithmetic operator.
 */
public interface ILcdOGCExpression extends ILcdGenericExpression {
}
