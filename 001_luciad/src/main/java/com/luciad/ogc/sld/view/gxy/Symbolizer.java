package com.luciad.ogc.sld.view.gxy;

/**
 * A base class for all symbolizers.
 */
public abstract class Symbolizer {
}
