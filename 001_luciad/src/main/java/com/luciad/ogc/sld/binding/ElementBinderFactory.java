/*
 * Creates ElementBinder instances with no null key and a single child key, the line placement
 * element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderRoot;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlSetterBinder;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.SetterBinderProvider;
import com.luciad.internal.ogc.util.binder.SetterBinderFactory;

class ElementBinderFactory implements SetterBinderFactory {
  @Override
  public XmlSetterBinder create(SetterBinderProvider aSourceBinder, DecoderRoot aRoot, BinderContext aContext) {
    // The binder is built from this factory's own null key and child keys, so changing those
    // methods changes the keys handed to the binder.
    return new ElementBinder(aSourceBinder, aRoot, aContext, getNullKey(), getChildKeys());
  }

  @Override
  public XmlElementName getNullKey() {
    return null;
  }

  @Override
  public XmlElementName[] getChildKeys() {
    // A new array is built on each call, so a caller changing it does not affect later calls.
    return new XmlElementName[]{
        SldQNames.linePlacementElement
    };
  }

}
