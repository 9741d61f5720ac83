/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.luciad.ogc.sld.style;

interface Marker {
}
