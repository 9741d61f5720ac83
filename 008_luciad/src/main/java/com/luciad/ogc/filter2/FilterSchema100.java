/*
 * Schema set for Filter 1.0 that adds the filter XSD, under the OGC namespace, to the GML 3
 * schemas.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.gml3.Gml3SchemaSet;
import com.luciad.internal.ogc.util.SchemaResources;

/**
 * Filter Schema, version 1.0.
 */
@Deprecated
public class FilterSchema100 extends Gml3SchemaSet {

  public static final String NAMESPACE = "http://www.opengis.net/ogc";

  public FilterSchema100() {
    // The XSD is found as a class-path resource next to this class.
    addSchema(NAMESPACE,
          SchemaResources.locate(FilterSchema100.class, "/net/opengis/filter/1.0.0/filter.xsd"));
  }
}
