/*
 * Creates generic DefaultSetterBinder instances with no null key and the legend graphic element as
 * the only child key. FactoryHolder keeps the shared instance.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderRoot;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlSetterBinder;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.SetterBinderProvider;
import com.luciad.internal.ogc.util.binder.DefaultSetterBinder;
import com.luciad.internal.ogc.util.binder.SetterBinderFactory;

class ReaderBinderFactory implements SetterBinderFactory {
  @Override
  public XmlSetterBinder create(SetterBinderProvider aSourceBinder, DecoderRoot aRoot, BinderContext aContext) {
    // No custom binder class is used: the default setter binder receives this factory's keys.
    return new DefaultSetterBinder(aSourceBinder, aRoot, aContext, getNullKey(), getChildKeys());
  }

  @Override
  public XmlElementName getNullKey() {
    return null;
  }

  @Override
  public XmlElementName[] getChildKeys() {
    // A new array is built on each call, so a caller changing it does not affect later binders.
    return new XmlElementName[]{
        SldQNames.legendGraphicElement
    };
  }
}
