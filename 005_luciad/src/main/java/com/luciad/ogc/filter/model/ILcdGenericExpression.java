package com.luciad.ogc.filter.model;

/**
 * Common type of everything an OGC filter is built from and that an evaluator can be built for:
 * conditions, expressions and the filter itself.
 */
public interface ILcdGenericExpression {
}
