/*
 * Passes each parsed child of a stroke element to the current stroke object, which it gets through
 * `bb` from the context. The element name from `adg` picks the call: graphic-fill values go to
 * `i`, graphic-stroke values go to `l`, and CSS parameters go to `a` with their own name.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.cssParameterElement;
import static com.luciad.ogc.sld.binding.SldElementNames.graphicFillElement;
import static com.luciad.ogc.sld.binding.SldElementNames.graphicStrokeElement;

@Deprecated
class StrokeChildBinding extends com.luciad.format.xml.b.a {

  static final com.luciad.internal.ogc.util.b.d FACTORY = new StrokeChildBindingFactory();

  public StrokeChildBinding(com.luciad.format.xml.b.k aProvider,
                            com.luciad.format.xml.s aParentBinding,
                            com.luciad.format.xml.b.i aBindingFactory,
                            com.luciad.format.xml.K aRootName,
                            com.luciad.format.xml.K[] aChildNames) {
    super(aProvider, aParentBinding, aBindingFactory, aRootName, aChildNames);
  }

  @Override
  public void a(com.luciad.format.xml.q aBuilder, Object aObject, com.luciad.format.xml.e aContext) {
    com.luciad.ogc.sld.b.aT stroke = (com.luciad.ogc.sld.b.aT) bb(aContext);
    com.luciad.format.xml.K name = aBuilder.adg();
    if (graphicFillElement.equals(name)) {
      stroke.i((com.luciad.ogc.sld.b.ac) aObject);
    }
    else if (graphicStrokeElement.equals(name)) {
      stroke.l((com.luciad.ogc.sld.b.ac) aObject);
    }
    else if (cssParameterElement.equals(name)) {
      // The key comes from the NamedList itself rather than from the element name, because every
      // CSS parameter shares the same element name.
      NamedList value = (NamedList) aObject;
      stroke.a(value.getName(), value);
    }
    else {
      // Any other element name throws instead of being ignored, so a new stroke child needs its
      // own branch here.
      throw new IllegalArgumentException("Unexpected element " + name);
    }
  }
}
