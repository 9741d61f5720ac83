/*
 * Factory held as ColorMapEntryBinding2.FACTORY. Its `a` method builds a ColorMapEntryBinding2
 * and, unlike the sibling factories, passes the schema to the constructor. `aaT`, `ecU` and `ecV`
 * report the class `P`, a null root name and the color-map-entry element name.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.colorMapEntryElement;

/**
 * Creates instances of type com.luciad.ogc.sld.binding.ColorMapEntryBinding2.
 */
class ColorMapEntryBindingFactory2 implements com.luciad.internal.ogc.util.b.e {

  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aProvider,
                                   com.luciad.format.xml.m aSchema,
                                   com.luciad.format.xml.b.i aBindingFactory,
                                   com.luciad.format.xml.K aRootName,
                                   com.luciad.format.xml.K[] aChildNames) {
    return new ColorMapEntryBinding2(aProvider, aSchema, aBindingFactory, aRootName, aChildNames);
  }

  public Class aaT() {
    return com.luciad.ogc.sld.style.P.class;
  }

  public com.luciad.format.xml.K ecU() {
    return null;
  }

  public com.luciad.format.xml.K[] ecV() {
    return new com.luciad.format.xml.K[]{colorMapEntryElement};
  }
}
