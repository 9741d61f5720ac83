package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.BindingContextFactory;
import com.luciad.internal.format.gmlcommon.GmlReferenceUtil;

class OwnedContextBuilder extends BindingContextFactory {

  final OGCFilterReader owner;

  OwnedContextBuilder(OGCFilterReader anOwner) {
    owner = anOwner;
  }

  /**
   * Creates a new context, bound to the model reference of the owner if it has one.
   *
   * @return the context.
   */
  @Override
  public BindingContext createContext() {
    BindingContext w = super.createContext();
    // The owner's model reference is read on every call, so a reference set after construction
    // still applies to later contexts.
    if (owner.modelReference != null) {
      GmlReferenceUtil.registerReference(owner.modelReference, w);
    }
    return w;
  }

}
