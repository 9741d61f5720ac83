package com.luciad.ogc.filter.xml.capabilities;

/**
 * Commonly used OGC and GML namespaces.
 */
@Deprecated
interface OgcGmlNamespaces {

  /**
   * Every namespace check in these classes compares against this value ignoring case.
   */
  String OGC_NS = "http://www.opengis.net/ogc";
  String GML_NS = "http://www.opengis.net/gml";

}
