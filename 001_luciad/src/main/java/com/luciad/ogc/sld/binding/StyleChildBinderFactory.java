/*
 * Creates StyleChildBinder instances with no null key and the label placement element as the only
 * child key.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderRoot;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlSetterBinder;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.SetterBinderProvider;
import com.luciad.internal.ogc.util.binder.SetterBinderFactory;

class StyleChildBinderFactory implements SetterBinderFactory {
  @Override
  public XmlSetterBinder create(SetterBinderProvider aSourceBinder, DecoderRoot aRoot, BinderContext aContext) {
    // The binder is built from this factory's own null key and child keys.
    return new StyleChildBinder(aSourceBinder, aRoot, aContext, getNullKey(), getChildKeys());
  }

  @Override
  public XmlElementName getNullKey() {
    return null;
  }

  @Override
  public XmlElementName[] getChildKeys() {
    // A fresh array is built on each call.
    return new XmlElementName[]{
        SldQNames.labelPlacementElement
    };
  }
}
