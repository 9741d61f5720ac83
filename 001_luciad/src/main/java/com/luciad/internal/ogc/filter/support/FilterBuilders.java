package com.luciad.internal.ogc.filter.support;

import com.luciad.ogc.filter.evaluator.FilterBuilder;

/**
 * Support for the filter builders of a style context.
 */
public final class FilterBuilders {

  /**
   * A builder used when none is given.
   */
  private static final FilterBuilder DEFAULT = new FilterBuilder() {
  };

  private FilterBuilders() {
  }

  /**
   * Returns the builder to keep for the given one: the builder itself, or a default builder when
   * none is given.
   */
  public static FilterBuilder wrap( FilterBuilder aFilterBuilder ) {
    return aFilterBuilder != null ? aFilterBuilder : DEFAULT;
  }
}
