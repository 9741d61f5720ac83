/*
 * Writes the content of a ScalarCapabilities object as up to three child elements: logical
 * operators, then comparison operators, then arithmetic operators. Each group is written only when
 * the object has something for it. Each child encoder receives the whole capabilities object and
 * takes its own part from it. The paired factory creates this encoder for the scalar capabilities
 * type name.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlEncodingException;
import com.luciad.format.xml.XmlEncodingNode;
import com.luciad.format.xml.XmlEncodingOptions;
import com.luciad.format.xml.XmlEncodingSession;
import com.luciad.format.xml.XmlOutput;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.encoding.AbstractTypeEncoder;
import com.luciad.format.xml.encoding.EncoderLibrary;
import com.luciad.format.xml.encoding.EncoderSettings;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcXmlNames;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

@Deprecated
class ScalarCapabilitiesEncoder extends AbstractTypeEncoder {
  static final EncoderFactory factory = new ScalarCapabilitiesEncoderFactory();

  public ScalarCapabilitiesEncoder(EncoderLibrary library, XmlSchema schema, EncoderSettings settings, QName2 typeName) {
    super(library, schema, settings, typeName);
  }

  public void encodeContent(XmlEncodingSession session, XmlEncodingNode node, XmlOutput output, XmlEncodingOptions options) throws XmlEncodingException {
    Object object = node.getObject();
    // Anything other than a ScalarCapabilities, including null, is rejected with
    // IllegalArgumentException before any child is written.
    if (!(object instanceof ScalarCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc Scalar_CapabilitiesType>the expected class is [capabilities.TLcdOGCScalarFilterCapabilities] but the received class is [" + String.valueOf(object != null ? object.getClass() : null) + "]");
    }
    ScalarCapabilities capabilities = (ScalarCapabilities) object;
    // The order of these checks is the output order. An object with no logical support and zero
    // operator counts produces empty content.
    if (capabilities.isLogicalOperatorsSupported()) {
      encodeChildElement(session, node, OgcXmlNames.LOGICAL_OPERATORS, capabilities, output, options);
    }
    // Only the count decides whether the group is written. For example, two comparison operators
    // give one COMPARISON_OPERATORS child, and that child's encoder is handed the same
    // capabilities object.
    if (capabilities.getComparisonOperatorCount() > 0) {
      encodeChildElement(session, node, OgcXmlNames.COMPARISON_OPERATORS, capabilities, output, options);
    }
    if (capabilities.getArithmeticOperatorCount() > 0) {
      encodeChildElement(session, node, OgcXmlNames.ARITHMETIC_OPERATORS, capabilities, output, options);
    }
  }
}
