package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;

/**
 * Interface for a type lookup which returns a symbolizer based on a supplied {@link TLcdDataType type}.
 * Can be used together with the {@link TypeStyleBuilder} to add a symbolizer to each rule that is not negated.
 */
public interface SymbolizerLookup {

  /**
   * Returns the polygon symbolizer for the given data type, or <code>null</code> if no such symbolizer exists.
   * @param aDataType a data type
   * @return a polygon symbolizer or <code>null</code>.
   */
  public PolygonSymbolizer2 symbolizerFor(TLcdDataType aDataType);

}
