package com.luciad.internal.ogc.filter.model;

/**
 * Internal interface to build a model object based on an xml object.
 */
public interface TLinBuildable<T, U> {

  /**
   * Builds a new model object based on the given xml object.
   * @param aXmlObject an xml object
   * @return an appropriate model object
   */
  T build(U aXmlObject);
}
