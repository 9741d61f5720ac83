package com.luciad.ogc.common.feature;

/**
 * Gives the geometry of a domain object that a symbolizer paints, e.g. the object itself when it is
 * a shape, or the value of a geometry property of a feature.
 */
public interface GeometryRetriever {

  /**
   * @return the geometry of the object, or null when it has none
   */
  Object retrieveGeometry( Object aObject );
}
