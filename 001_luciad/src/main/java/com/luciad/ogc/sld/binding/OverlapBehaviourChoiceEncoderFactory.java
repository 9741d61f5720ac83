/*
 * Creates OverlapBehaviourChoiceEncoder instances for UnitKind values on the SLD overlap behaviour
 * element, with no type name. createEncoder forwards all five of its arguments unchanged.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncoderConfiguration;
import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.codec.EncoderLibrary;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.EncoderFactory;
import com.luciad.ogc.sld.style.UnitKind;

class OverlapBehaviourChoiceEncoderFactory
    implements EncoderFactory {

  public XmlEncoder createEncoder(EncoderLibrary aEncoderLibrary, EncoderConfiguration aConfiguration,
                                  TypeMapping aTypeMapping, XmlName aTypeName,
                                  XmlName[] aElementNames) {
    return new OverlapBehaviourChoiceEncoder(aEncoderLibrary, aConfiguration, aTypeMapping, aTypeName, aElementNames);
  }

  public Class getObjectClass() {
    return UnitKind.class;
  }

  public XmlName getTypeName() {
    return null;
  }

  public XmlName[] getElementNames() {
    // A new one-element array on each call.
    return new XmlName[]{SldQNames.overlapBehaviorElement};
  }
}
