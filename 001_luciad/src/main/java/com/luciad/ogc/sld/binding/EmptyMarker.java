/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.luciad.ogc.sld.binding;

class EmptyMarker {
}
