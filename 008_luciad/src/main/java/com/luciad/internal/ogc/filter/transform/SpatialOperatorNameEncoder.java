/*
 * Writes a SpatialOperator as the text of a spatial operator name element. encode rejects any
 * other object, null included, with IllegalArgumentException, then writes the operator's name as
 * the value. FilterCodecRegistry lists the static ENCODER factory to register this encoder.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.DynamicEncoderContext;
import com.luciad.format.xml.ElementFactory;
import com.luciad.format.xml.EncoderActivationContext;
import com.luciad.format.xml.EncodingNode;
import com.luciad.format.xml.EncodingOutput;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlEncodingException;
import com.luciad.format.xml.encoder.ElementEncoder;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.ModelTypeBinding;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

/**
 * <p>A custom encoder for elements of the type <http://www.opengis.net/ogc SpatialOperatorNameType></p>
 */
@Deprecated
class SpatialOperatorNameEncoder extends ElementEncoder {

  /**
   * The factory to create these instances
   */
  static final EncoderFactory ENCODER = new SpatialOperandEncoderFactory();

  /**
   * Creates a new encoder for spatial operator names.
   */
  public SpatialOperatorNameEncoder(EncoderContext aEncoderContext, ElementFactory aElementFactory, ModelTypeBinding aModelTypeBinding, QName2 aElementName) {
    // Unlike FilterCapabilitiesEncoder, this takes an element factory and a single element name,
    // with no sub-element names.
    super(aEncoderContext, aElementFactory, aModelTypeBinding, aElementName);
  }

  @Override
  public void encode(EncoderActivationContext aEncoderActivationContext, EncodingNode aCurrentNode, EncodingOutput aEncoderContext, DynamicEncoderContext aDynamicEncoderContext) throws XmlEncodingException {

    Object modelObject = aCurrentNode.getObject();
    if (!(modelObject instanceof SpatialOperator)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorNameType>" +
                                         "the expected class is [TLcdOGCSpatialOperatorName] " +
                                         "but the received class is [" + (modelObject != null ? modelObject.getClass() : null) + "]");
    }
    SpatialOperator spatialOperator = (SpatialOperator) modelObject;
    aEncoderContext.writeValue(spatialOperator.getName(), spatialOperator.getName());
  }
}
