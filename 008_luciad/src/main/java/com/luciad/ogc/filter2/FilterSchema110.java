/*
 * Schema set for Filter 1.1 that adds the filter XSD, under the OGC namespace, to the GML 3
 * schemas. Construction fails if the XSD is not on the class path.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.gml3.Gml3SchemaSet;

import java.net.URL;

/**
 * Filter Schema, version 1.1.
 */
@Deprecated
public class FilterSchema110 extends Gml3SchemaSet {

  public static final String NAMESPACE = "http://www.opengis.net/ogc";

  public FilterSchema110() {
    URL url = getClass().getResource("/net/opengis/filter/1.1.0/filter.xsd");
    // A missing resource throws IllegalArgumentException from the constructor instead of adding a
    // null location.
    if (url != null) {
      addSchema(NAMESPACE, url.toExternalForm());
    } else {
      throw new IllegalArgumentException("Cannot find OGC Filter schemas [" + "/net/opengis/filter/1.1.0/filter.xsd" + "].");
    }
  }
}
