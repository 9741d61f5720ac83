/*
 * Creates OverlapBehaviourEncoder instances bound to the SLD overlap behaviour element with no
 * type name; createDecoder passes this factory's own getTypeName and getElementNames results to
 * each new instance.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderConfiguration;
import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.codec.DecoderLibrary;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.DecoderFactory;

class OverlapBehaviourEncoderFactory
    implements DecoderFactory {

  public XmlDecoder createDecoder(DecoderLibrary aDecoderLibrary, DecoderConfiguration aConfiguration,
                                  TypeMapping aTypeMapping) {
    return new OverlapBehaviourEncoder(aDecoderLibrary, aConfiguration, aTypeMapping, getTypeName(), getElementNames());
  }

  public XmlName getTypeName() {
    return null;
  }

  public XmlName[] getElementNames() {
    // A new one-element array on each call.
    return new XmlName[]{SldQNames.overlapBehaviorElement};
  }
}
