/*
 * Writes a SpatialOperator as a name attribute plus one child call that carries its geometry
 * operands. Each of the two methods checks the object's type before writing, so a wrong object, or
 * null, fails with IllegalArgumentException before that method writes anything. The paired factory
 * creates this encoder for the spatial operator type name.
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
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

@Deprecated
class SpatialOperatorEncoder extends AbstractTypeEncoder {
  static final EncoderFactory factory = new SpatialOperatorEncoderFactory();

  public SpatialOperatorEncoder(EncoderLibrary library, XmlSchema schema, EncoderSettings settings, QName2 typeName) {
    super(library, schema, settings, typeName);
  }

  public void encodeAttributes(XmlEncodingSession session, XmlEncodingNode node, XmlOutput output, XmlEncodingOptions options) throws XmlEncodingException {
    Object object = node.getObject();
    if (!(object instanceof SpatialOperator)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorType>the expected class is [TLcdOGCSpatialOperator] but the received class is [" + String.valueOf(object != null ? object.getClass() : null) + "]");
    }
    SpatialOperator spatialOperator = (SpatialOperator) object;
    String name = spatialOperator.getName();
    // A null name writes no attribute; an empty name is still written.
    if (name != null) {
      output.writeAttribute(OgcXmlNames.NAME, name, name);
    }
  }

  public void encodeContent(XmlEncodingSession session, XmlEncodingNode node, XmlOutput output, XmlEncodingOptions options) throws XmlEncodingException {
    Object object = node.getObject();
    if (!(object instanceof SpatialOperator)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorType>the expected class is [TLcdOGCSpatialOperator] but the received class is [" + String.valueOf(object != null ? object.getClass() : null) + "]");
    }
    SpatialOperator spatialOperator = (SpatialOperator) object;
    // An operator with zero geometry operands gets no operand child.
    if (spatialOperator.getGeometryOperandCount() > 0) {
      // The operands are copied into an array so that one encodeChildElement call receives all of
      // them. For example, two operands give a two-element array.
      QName2[] operands = new QName2[spatialOperator.getGeometryOperandCount()];
      for (int i = 0; i < spatialOperator.getGeometryOperandCount(); i++) {
        operands[i] = spatialOperator.getGeometryOperand(i);
      }
      encodeChildElement(session, node, OgcXmlNames.GEOMETRY_OPERAND, operands, output, options);
    }
  }
}
