package com.luciad.ogc.sld.view.gxy;

import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Define the interface to convert SLD elements to Symbolizers.
 */
public interface SymbolizerFactory {

  /**
   * Returns a Symbolizer from an SLD element.
   *
   * @param aSldElement an {@link SldElementBase}
   * @param aStyleContext a {@link StyleContext}
   * @return a Symbolizer for the given SLD element.
   */
  Symbolizer createSymbolizer( SldElementBase aSldElement, StyleContext aStyleContext );

}
