/*
 * Builds ValueBinder instances for NumericValue values, with no null key and the line placement
 * element as the only child key.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncoderRoot;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlGetterBinder;
import com.luciad.format.xml.binder.BinderContext;
import com.luciad.format.xml.binder.GetterBinderProvider;
import com.luciad.internal.ogc.util.binder.GetterBinderFactory;
import com.luciad.ogc.sld.style.NumericValue;

class ValueBinderFactory implements GetterBinderFactory {
  @Override
  public XmlGetterBinder create(GetterBinderProvider aSourceBinder, EncoderRoot aRoot, BinderContext aContext,
                                XmlElementName aParentNode, XmlElementName[] aKeys) {
    // The encoder root is not passed on, because the ValueBinder constructor takes no root.
    return new ValueBinder(aSourceBinder, aContext, aParentNode, aKeys);
  }
  @Override
  public Class getValueType() {
    // Declares NumericValue as the type that the created binders encode.
    return NumericValue.class;
  }
  @Override
  public XmlElementName getNullKey() {
    return null;
  }

  @Override
  public XmlElementName[] getChildKeys() {
    // A new array is built on each call.
    return new XmlElementName[]{
        SldQNames.linePlacementElement
    };
  }
}
