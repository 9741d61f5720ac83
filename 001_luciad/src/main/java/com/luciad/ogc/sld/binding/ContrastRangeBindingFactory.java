/*
 * Creates ContrastRangeBinding instances for the decoding manager, with no container name and the
 * displacement element as the single child name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderSpecFactory;
import com.luciad.format.xml.DecodingBinder;
import com.luciad.format.xml.ElementName;
import com.luciad.format.xml.binder.Binding;
import com.luciad.format.xml.binder.DecodingManager;
import com.luciad.internal.ogc.util.binder.DecodingBinderFactory;

class ContrastRangeBindingFactory
  implements DecodingBinderFactory {

  public DecodingBinder createBinding(DecodingManager aFMgr,
                                      DecoderSpecFactory aSpecFactory,
                                      Binding aParentBinding) {

    return new ContrastRangeBinding(aFMgr, aSpecFactory, aParentBinding,
                                    getContainerName(), getChildNames());
  }


  public ElementName getContainerName() {
    return null;
  }

  public ElementName[] getChildNames() {
    // A fresh array on each call keeps bindings from sharing one mutable array.
    return new ElementName[]{
        SldNames.displacementElement
    };
  }
}
