/*
 * Writes a FilterCapabilities model object as its XML element by emitting up to three children:
 * spatial, scalar and id capabilities, always in that order. encode first checks the node's object
 * type and then calls encodeChild for each section that is non-null. A capabilities object with
 * every section unset therefore produces no children. Instances come from the static ENCODER
 * factory, which FilterCodecRegistry lists and registers.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.DynamicEncoderContext;
import com.luciad.format.xml.EncoderActivationContext;
import com.luciad.format.xml.EncodingNode;
import com.luciad.format.xml.EncodingOutput;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlEncodingException;
import com.luciad.format.xml.encoder.ElementEncoder;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.ModelTypeBinding;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcElementNames;
import com.luciad.ogc.model.filter.capabilities.FilterCapabilities;
import com.luciad.ogc.model.filter.capabilities.IdCapabilities;
import com.luciad.ogc.model.filter.capabilities.ScalarCapabilities;
import com.luciad.ogc.model.filter.capabilities.SpatialCapabilities;

/**
 * <p>A custom encoder for elements of the type <http://www.opengis.net/ogc Filter_Capabilities></p>
 */
@Deprecated
class FilterCapabilitiesEncoder extends ElementEncoder {

  /**
   * The factory to create these instances
   */
  static final EncoderFactory ENCODER = new FilterCapabilitiesEncoderFactory();

  /**
   * Creates a new encoder for filter capabilities.
   */
  public FilterCapabilitiesEncoder(EncoderContext aEncoderContext, ModelTypeBinding aModelTypeBinding, QName2 aElementName,
                                   QName2[] aSubElemNames) {
    // The element name and sub-element names come from the factory, which supplies a null element
    // name and one sub-element name.
    super(aEncoderContext, aModelTypeBinding, aElementName, aSubElemNames);
  }

  @Override
  public void encode(EncoderActivationContext aEncoderActivationContext, EncodingNode aCurrentNode, EncodingOutput aEncoderContext, DynamicEncoderContext aDynamicEncoderContext) throws XmlEncodingException {

    Object modelObject = aCurrentNode.getObject();
    // A null object also fails this check, and the message then reports null as the received
    // class.
    if (!(modelObject instanceof FilterCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the element <http://www.opengis.net/ogc Filter_Capabilities>" +
                                         "the expected class is [TLcdOGCFilterCapabilities] " +
                                         "but the received class is [" + (modelObject != null ? modelObject.getClass() : null) + "]");
    }

    FilterCapabilities filterCapabilities = (FilterCapabilities) modelObject;

    // First encode the spatial capabilities
    SpatialCapabilities spatialCapabilities = filterCapabilities.getSpatialCapabilities();
    // Each section is optional: a null section is left out rather than written as an empty
    // element.
    if (spatialCapabilities != null) {
      encodeChild(aEncoderActivationContext, aCurrentNode, OgcElementNames.SPATIAL_CAPABILITIES, spatialCapabilities, aEncoderContext, aDynamicEncoderContext);
    }

    // Then encode the scalar capabilities
    ScalarCapabilities scalarCapabilities = filterCapabilities.getScalarCapabilities();
    if (scalarCapabilities != null) {
      encodeChild(aEncoderActivationContext, aCurrentNode, OgcElementNames.SCALAR_CAPABILITIES, scalarCapabilities, aEncoderContext, aDynamicEncoderContext);
    }

    // Finally encode the id capabilities
    IdCapabilities idCapabilities = filterCapabilities.getIdCapabilities();
    if (idCapabilities != null) {
      // Id capabilities go last, the same order in which FilterCapabilitiesDecoder reads them
      // back.
      encodeChild(aEncoderActivationContext, aCurrentNode, OgcElementNames.ID_CAPABILITIES,
                                    idCapabilities, aEncoderContext, aDynamicEncoderContext);
    }
  }
}
