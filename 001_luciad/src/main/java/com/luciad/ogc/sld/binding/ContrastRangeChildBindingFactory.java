/*
 * Creates ContrastRangeChildBinding encoders for Displacement objects, declaring no container and
 * the displacement element as the single child name. The spec factory argument of createBinding is
 * not passed to the binding.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementName;
import com.luciad.format.xml.EncoderSpecFactory;
import com.luciad.format.xml.EncodingBinder;
import com.luciad.format.xml.binder.Binding;
import com.luciad.format.xml.binder.EncodingManager;
import com.luciad.internal.ogc.util.binder.EncodingBinderFactory;

class ContrastRangeChildBindingFactory
  implements EncodingBinderFactory {

  public EncodingBinder createBinding(EncodingManager aFMgr,
                                      EncoderSpecFactory aSpecFactory,
                                      Binding aParentBinding,
                                      ElementName aContainQName,
                                      ElementName[] aChildPropQNames) {
    // The container and child names come from the caller's arguments, not from getContainerName
    // and getChildNames.
    return new ContrastRangeChildBinding(
        aFMgr, aParentBinding, aContainQName, aChildPropQNames);
  }


  public Class getObjectClass() {
    return com.luciad.ogc.sld.style.Displacement.class;
  }


  public ElementName getContainerName() {
    return null;
  }


  public ElementName[] getChildNames() {
    // A new array on each call, holding only the displacement element.
    return new ElementName[]{
        SldNames.displacementElement
    };
  }
}
