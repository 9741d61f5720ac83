package com.luciad.ogc.evaluator;

/**
 * Retrieves a property from a given object.
 */
public interface PropertyRetriever {

  /**
   * Retrieves the property from the given feature
   *
   * @param feature the feature to retrieve from
   *
   * @return the value of the property
   */
  Object retrieve(Object feature);

  /**
   * Returns the result type of the {@link #retrieve(Object)} function
   *
   * @return the result type of the function.
   */
  Class getResultType();

}
