package com.luciad.internal.ogc.sld.model;

import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.SldElementBase;

import java.util.Collection;

/**
 * A group of {@link com.luciad.ogc.sld.style.SldElementBase} wrapped in a {@link ChildSymbolizer} with the given child property.
 * It can be used when you want to build a combination of a {@link com.luciad.ogc.sld.style.SldElementBase}.
 */
public class ChildSymbolizerGroup extends ChildSymbolizer {

  /**
   * Creates a new instance.
   *
   * @param aChildProperty    The given child property,
   * @param aSldSymbolizers a list of the <b>SLD</b> elements extending <code>SldElementBase</code>
   */
  public ChildSymbolizerGroup(TLcdOGCPropertyName aChildProperty, Collection<SldElementBase> aSldSymbolizers) {
    setChildProperty(aChildProperty);
    // Collection.addAll throws NullPointerException for a null collection, so aSldSymbolizers must
    // not be null. The order of the elements is kept.
    getSymbolizers().addAll(aSldSymbolizers);
  }

  /**
   * Returns the very list that getSymbolizers returns, typed as a Collection.
   */
  public Collection<SldElementBase> getChildSymbolizers() {
    return getSymbolizers();
  }
}
