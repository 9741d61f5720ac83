package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import javax.xml.namespace.QName;

/**
 * The simple value types of the SLD 1.0 elements (Name, MinScaleDenominator, BrightnessOnly ...).
 * They derive from the XML Schema built-ins but have their own keys in the SLD namespace, so the
 * values read for them do not replace how other formats on the same decoder read the built-ins.
 */
public final class SldTypeNames {

  public static final TLcdXMLSchemaType stringValueType = simpleType("stringValue", TLcdXMLBuiltInConstants.XSD.Type.string);
  public static final TLcdXMLSchemaType doubleValueType = simpleType("doubleValue", TLcdXMLBuiltInConstants.XSD.Type.double_);
  public static final TLcdXMLSchemaType booleanValueType = simpleType("booleanValue", TLcdXMLBuiltInConstants.XSD.Type.boolean_);

  private static TLcdXMLSchemaType simpleType(String aLocalName, TLcdXMLSchemaType aBaseType) {
    return new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(new QName(SldNames.sldNamespace, aLocalName)), aBaseType);
  }

  private SldTypeNames() {
  }
}
