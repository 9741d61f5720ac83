package com.luciad.ogc.common.conversion;

/**
 * Converts an object into another one, e.g. a feature into the value of one of its properties.
 */
public interface ObjectConverter {

  Object convert( Object aObject );
}
