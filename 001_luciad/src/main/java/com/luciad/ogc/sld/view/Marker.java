/*
 * Empty package-private marker interface that declares nothing for implementers.
 */
package com.luciad.ogc.sld.view;

interface Marker {
}
