/*
 * Decodes the SLD overlap behaviour element into a UnitKind from the name of its child element.
 * getChildDecoder hands the same EmptyElementDecoder to every child, and childDecoded maps that
 * child's name to a constant and stores it with setDecodedValue.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderConfiguration;
import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.codec.DecoderLibrary;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.AbstractValueDecoder;
import com.luciad.internal.ogc.util.codec.DecoderFactory;
import com.luciad.internal.ogc.util.codec.EmptyElementDecoder;
import com.luciad.ogc.sld.style.UnitKind;
import com.luciad.util.ValueMap;

@Deprecated
class OverlapBehaviourEncoder
    extends AbstractValueDecoder {

  static final DecoderFactory factory = new OverlapBehaviourEncoderFactory();

  /**
   * Built once in the constructor and shared by every child element this decoder sees.
   */
  private EmptyElementDecoder writer;

  public OverlapBehaviourEncoder(DecoderLibrary aDecoderLibrary, DecoderConfiguration aConfiguration,
                                 TypeMapping aTypeMapping, XmlName aTypeName,
                                 XmlName[] aElementNames) {
    super(aDecoderLibrary, aConfiguration, aTypeMapping, aTypeName, aElementNames);
    writer = new EmptyElementDecoder(aDecoderLibrary, aConfiguration);
  }

  public XmlDecoder getChildDecoder(XmlElementInfo aElementInfo,
                                    ValueMap aAttributes, XmlProcessingContext aContext) {
    return writer;
  }

  /**
   * The decoded child object is ignored; only the element name matters. Latest on top gives
   * UNIT_ONE, average UNIT_THREE, earliest on top UNIT_TWO and random UNIT_FOUR.
   */
  public void childDecoded(XmlElementInfo aElementInfo, Object aChild, XmlProcessingContext aContext) {
    XmlName s = aElementInfo.getName();
    UnitKind b = null;
    if (SldQNames.latestOnTopValue.equals(s)) {
      b = UnitKind.UNIT_ONE;
    } else if (SldQNames.averageValue.equals(s)) {
      b = UnitKind.UNIT_THREE;
    } else if (SldQNames.earliestOnTopValue.equals(s)) {
      b = UnitKind.UNIT_TWO;
    } else if (SldQNames.randomValue.equals(s)) {
      b = UnitKind.UNIT_FOUR;
    } else {
      // Any other child name throws IllegalArgumentException before setDecodedValue is reached, so
      // no value is stored for it.
      throw new IllegalArgumentException("Unexpected element " + s);
    }
    setDecodedValue(b, aContext);
  }
}
