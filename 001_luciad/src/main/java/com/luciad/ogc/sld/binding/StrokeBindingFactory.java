/*
 * Factory held as StrokeBinding.FACTORY. Its `a` method builds a StrokeBinding from the provider,
 * binding factory and names, leaving out the schema argument. `aaT`, `ecU` and `ecV` report the
 * class `aT`, a null root name and the stroke element as the only child name.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.strokeElement;

/**
 * Creates instances of type com.luciad.ogc.sld.binding.StrokeBinding.
 */
class StrokeBindingFactory implements com.luciad.internal.ogc.util.b.e {

  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aProvider,
                                   com.luciad.format.xml.m aSchema,
                                   com.luciad.format.xml.b.i aBindingFactory,
                                   com.luciad.format.xml.K aRootName,
                                   com.luciad.format.xml.K[] aChildNames) {
    return new StrokeBinding(aProvider, aBindingFactory, aRootName, aChildNames);
  }

  public Class aaT() {
    return com.luciad.ogc.sld.b.aT.class;
  }

  public com.luciad.format.xml.K ecU() {
    return null;
  }

  public com.luciad.format.xml.K[] ecV() {
    return new com.luciad.format.xml.K[]{strokeElement};
  }

}
