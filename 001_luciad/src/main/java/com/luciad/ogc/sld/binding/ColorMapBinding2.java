/*
 * Lists the entries of the parent's `bcX` object, cast to `O`, as child elements to be written.
 * `f` returns `fTw()` as the count, `n` returns `Zj(aIndex)` for each index, and `p` gives every
 * child the same element name.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.colorMapEntryElement;

@Deprecated
class ColorMapBinding2 extends com.luciad.format.xml.b.e {

  /**
   * Singleton instance of the ColorMap binding factory.
   */
  public static com.luciad.internal.ogc.util.b.e FACTORY = new ColorMapBindingFactory();

  /**
   * Creates a new <code>ColorMapBinding2</code> object.
   */
  public ColorMapBinding2(com.luciad.format.xml.b.j aProvider,
                          com.luciad.format.xml.b.i aBindingFactory,
                          com.luciad.format.xml.K aRootName,
                          com.luciad.format.xml.K[] aChildNames) {
    super(aProvider, aBindingFactory, aRootName, aChildNames);
  }

  public int f(com.luciad.format.xml.q aBuilder,
               com.luciad.format.xml.t aParent) {
    // The cast throws ClassCastException if the parent object is not an `O`.
    return ((com.luciad.ogc.sld.style.O) aParent.bcX()).fTw();
  }

  protected Object n(com.luciad.format.xml.q aBuilder,
                     com.luciad.format.xml.t aParent,
                     int aIndex) {
    return ((com.luciad.ogc.sld.style.O) aParent.bcX()).Zj(aIndex);
  }

  protected com.luciad.format.xml.K p(com.luciad.format.xml.q aBuilder,
                                      com.luciad.format.xml.t aParent,
                                      int aIndex) {
    // Every index gets colorMapEntryElement, so the entries come out as repeated sibling elements
    // in index order.
    return colorMapEntryElement;
  }
}
