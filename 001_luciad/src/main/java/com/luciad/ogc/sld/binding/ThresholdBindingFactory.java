/*
 * Creates ThresholdBinding encoders for SymbolizerChoice objects, with no null key and the
 * image-outline element as the only child key.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlEncoderSettings;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.EncoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.EncoderFactory;
import com.luciad.ogc.sld.style.SymbolizerChoice;

class ThresholdBindingFactory implements EncoderFactory {

  @Override
  public XmlEncoder create(EncoderContext aContext, XmlEncoderSettings aSettings, HandlerInfo aInfo, XmlName aKey, XmlName[] aChildDefs) {
    // Passes the settings along, since the ThresholdBinding constructor takes them.
    return new ThresholdBinding(aContext, aSettings, aInfo, aKey, aChildDefs);
  }

  @Override
  public Class getTargetClass() {
    // SymbolizerChoice is the type ThresholdBinding casts each parent object to.
    return SymbolizerChoice.class;
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A new array is built on each call.
    return new XmlName[]{
        SldQNames.imageOutlineElement
    };
  }

}
