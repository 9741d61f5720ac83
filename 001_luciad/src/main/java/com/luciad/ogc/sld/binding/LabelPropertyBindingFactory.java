/*
 * Creates LabelPropertyBinding encoders, with no null key and the label placement element as the
 * only child key.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlEncoderSettings;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.EncoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.EncoderFactory;
import com.luciad.ogc.sld.style.ValueChoice;

class LabelPropertyBindingFactory implements EncoderFactory {

  @Override
  public XmlEncoder create(EncoderContext aContext, XmlEncoderSettings aSettings, HandlerInfo aInfo, XmlName aKey, XmlName[] aChildDefs) {
    // The settings argument is dropped, because the LabelPropertyBinding constructor takes none.
    return new LabelPropertyBinding(aContext, aInfo, aKey, aChildDefs);
  }

  @Override
  public Class getTargetClass() {
    // ValueChoice is the type LabelPropertyBinding casts each parent object to.
    return ValueChoice.class;
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A new array is built on each call.
    return new XmlName[]{
        SldQNames.labelPlacementElement
    };
  }
}
