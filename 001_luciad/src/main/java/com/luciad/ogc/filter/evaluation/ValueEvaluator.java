package com.luciad.ogc.filter.evaluation;

/**
 * Gives a value for an object, e.g. the value of an expression of a style for a feature.
 */
public interface ValueEvaluator {

  /**
   * Returns the value for the given object.
   */
  Object evaluate( Object aObject );
}
