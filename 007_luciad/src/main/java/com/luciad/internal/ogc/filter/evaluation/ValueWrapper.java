package com.luciad.internal.ogc.filter.evaluation;

/**
 * An evaluation result that wraps the plain value; string joins unwrap it first.
 */
public interface ValueWrapper {
  Object getValue();
}
