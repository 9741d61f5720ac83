package com.luciad.ogc.filter3;

/**
 * OGC and GML namespace URIs.
 */
@Deprecated
interface Namespaces {
	/**
	 * Interface fields are implicitly public, static and final constants.
	 */
	String OGC_NAMESPACE = "http://www.opengis.net/ogc";
	String GML_NAMESPACE = "http://www.opengis.net/gml";
}
