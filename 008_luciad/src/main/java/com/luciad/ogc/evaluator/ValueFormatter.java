package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.PrimaryKeyFeatureIdRetriever;
import com.luciad.model.Model;

/**
 * Converts an object to a corresponding string. The
 * default implementation of this can be obtained by invoking {@link #create(Model)}.
 */
public interface ValueFormatter {

  /**
   * Creates the default implementation.
   *
   * @param model the model
   *
   * @return the delegate.
   */
  static ValueFormatter create(Model model) {
    // Each call creates a new PrimaryKeyFeatureIdRetriever.
    return new PrimaryKeyFeatureIdRetriever();
  }

  /**
   * Formats the given value to a string
   *
   * @param value the value to format
   *
   * @return the formatted value
   */
  String format(Object value);
}
