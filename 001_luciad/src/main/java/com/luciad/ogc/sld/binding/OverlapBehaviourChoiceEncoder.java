/*
 * Encodes a UnitKind overlap behaviour as a choice of exactly one child element. choiceElementName
 * and choiceEncoder apply the same mapping, UNIT_ONE to latest on top, UNIT_TWO to earliest on
 * top, UNIT_THREE to average and any other value to random, so each element name stays paired with
 * the binding that writes it; a change to one mapping must be made to the other. The four bindings
 * are built once in the constructor and reused for every value.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncodedValue;
import com.luciad.format.xml.EncoderConfiguration;
import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.codec.ChoiceEncoder;
import com.luciad.format.xml.codec.EncoderLibrary;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.EncoderFactory;
import com.luciad.ogc.sld.style.UnitKind;

@Deprecated
class OverlapBehaviourChoiceEncoder
    extends ChoiceEncoder {

  public static EncoderFactory factory = new OverlapBehaviourChoiceEncoderFactory();

  /**
   * One binding per possible child element, each bound only to that element name and to no type
   * name.
   */
  private final SingleElementBinding fastOverlapEncoder;
  private final SingleElementBinding slowOverlapEncoder;
  private final SingleElementBinding defaultOverlapEncoder;
  private final SingleElementBinding fallbackOverlapEncoder;

  public OverlapBehaviourChoiceEncoder(EncoderLibrary aEncoderLibrary, EncoderConfiguration aConfiguration,
                                       TypeMapping aTypeMapping,
                                       XmlName aTypeName,
                                       XmlName[] aElementNames) {
    super(aEncoderLibrary, aTypeMapping, aTypeName, aElementNames);

    fastOverlapEncoder = new SingleElementBinding(aEncoderLibrary, aTypeMapping, null,
                                                  new XmlName[]{SldQNames.latestOnTopValue});
    slowOverlapEncoder = new SingleElementBinding(aEncoderLibrary, aTypeMapping, null,
                                                  new XmlName[]{SldQNames.earliestOnTopValue});
    defaultOverlapEncoder = new SingleElementBinding(aEncoderLibrary, aTypeMapping, null,
                                                     new XmlName[]{SldQNames.averageValue});
    fallbackOverlapEncoder = new SingleElementBinding(aEncoderLibrary, aTypeMapping, null,
                                                      new XmlName[]{SldQNames.randomValue});
  }

  /**
   * Always one, since a value produces a single child element.
   */
  public int choiceCount(XmlElementInfo aElementInfo, EncodedValue aValue) {
    return 1;
  }

  public XmlName choiceElementName(XmlElementInfo aElementInfo, EncodedValue aValue, int aIndex) {
    // UNIT_FOUR, like any value not matched above, falls through to random. A null value throws
    // NullPointerException at the first equals call.
    UnitKind s = (UnitKind) aValue.getObject();
    if (s.equals(UnitKind.UNIT_ONE)) {
      return SldQNames.latestOnTopValue;
    } else if (s.equals(UnitKind.UNIT_TWO)) {
      return SldQNames.earliestOnTopValue;
    } else if (s.equals(UnitKind.UNIT_THREE)) {
      return SldQNames.averageValue;
    } else {
      return SldQNames.randomValue;
    }
  }

  /**
   * The child receives the same UnitKind object; only the chosen element name carries the
   * distinction.
   */
  protected Object choiceValue(XmlElementInfo aElementInfo, EncodedValue aValue, int aIndex) {
    return aValue.getObject();
  }

  @Override
  protected XmlEncoder choiceEncoder(XmlElementInfo aElementInfo, EncodedValue aValue, int aIndex) {
    // Must agree case for case with choiceElementName; for UNIT_TWO both give the earliest on top
    // element and its binding.
    UnitKind s = (UnitKind) aValue.getObject();
    if (s.equals(UnitKind.UNIT_ONE)) {
      return fastOverlapEncoder;
    } else if (s.equals(UnitKind.UNIT_TWO)) {
      return slowOverlapEncoder;
    } else if (s.equals(UnitKind.UNIT_THREE)) {
      return defaultOverlapEncoder;
    } else {
      return fallbackOverlapEncoder;
    }
  }
}
