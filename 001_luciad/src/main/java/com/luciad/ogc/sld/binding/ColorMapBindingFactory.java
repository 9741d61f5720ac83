/*
 * Factory held as ColorMapBinding2.FACTORY. Its `a` method creates a ColorMapBinding2 from the
 * provider, binding factory and names and ignores the schema. `aaT`, `ecU` and `ecV` report the
 * class `O`, a null root name and the color-map element as the only child name.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.colorMapElement;

/**
 * Creates instances of type com.luciad.ogc.sld.binding.ColorMapBinding2.
 */
class ColorMapBindingFactory implements com.luciad.internal.ogc.util.b.e {

  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aProvider,
                                   com.luciad.format.xml.m aSchema,
                                   com.luciad.format.xml.b.i aBindingFactory,
                                   com.luciad.format.xml.K aRootName,
                                   com.luciad.format.xml.K[] aChildNames) {
    return new ColorMapBinding2(aProvider, aBindingFactory, aRootName, aChildNames);
  }

  public Class aaT() {
    return com.luciad.ogc.sld.style.O.class;
  }

  public com.luciad.format.xml.K ecU() {
    return null;
  }

  public com.luciad.format.xml.K[] ecV() {
    return new com.luciad.format.xml.K[]{colorMapElement};
  }

}
