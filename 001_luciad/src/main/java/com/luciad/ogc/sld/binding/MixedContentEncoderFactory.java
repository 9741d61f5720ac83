/*
 * Creates MixedContentEncoder instances for Expression objects, bound by type name to the SLD
 * parameter value type rather than by element names. createEncoder forwards the configuration,
 * type mapping and the type name it is given, and drops the element names argument.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncoderConfiguration;
import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.codec.EncoderLibrary;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.EncoderFactory;
import com.luciad.ogc.sld.style.Expression;

class MixedContentEncoderFactory
    implements EncoderFactory {

  public XmlEncoder createEncoder(EncoderLibrary aEncoderLibrary, EncoderConfiguration aConfiguration,
                                  TypeMapping aTypeMapping, XmlName aTypeName,
                                  XmlName[] aElementNames) {
    return new MixedContentEncoder(aEncoderLibrary, aConfiguration, aTypeMapping, aTypeName);
  }

  public Class getObjectClass() {
    return Expression.class;
  }

  public XmlName getTypeName() {
    return SldQNames.parameterValueTypeElement;
  }

  public XmlName[] getElementNames() {
    // No element names are declared; only the type name above binds this encoder.
    return null;
  }
}
