/*
 * Declares an empty package-private interface with no methods or constants.
 */
package com.luciad.ogc.sld.binding;

interface Marker {
}
