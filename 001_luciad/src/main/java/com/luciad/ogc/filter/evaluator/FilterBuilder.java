package com.luciad.ogc.filter.evaluator;

/**
 * Builds the filters of a style. The style context keeps it and hands it on to the filter
 * transformer.
 */
public interface FilterBuilder {
}
