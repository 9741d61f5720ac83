/*
 * Writes a SpatialCapabilities value as the spatial-operators element, emitting one
 * spatial-operator child for each non-null operator in index order. Instances come from the shared
 * spatialOperatorsFactory, and encode rejects any other object before writing.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.EncoderResolver;
import com.luciad.format.xml.EncodingHints;
import com.luciad.format.xml.EncodingNode;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.WriterState;
import com.luciad.format.xml.XMLEncodingException;
import com.luciad.format.xml.XMLOutput;
import com.luciad.format.xml.encoder.AbstractElementEncoder;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.EncoderParent;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcFilterElements;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

@Deprecated
class SpatialOperatorsEncoder extends AbstractElementEncoder {
  static final EncoderFactory spatialOperatorsFactory = new SpatialCapabilitiesFactory();

  public SpatialOperatorsEncoder(EncoderContext pContext,
                                 EncoderResolver pOGCResolver,
                                 EncoderParent pParentNode,
                                 QName2 pElementName) {
    super(pContext, pOGCResolver, pParentNode, pElementName);
  }

  public void encode( XMLOutput pWriter, EncodingNode pNode, WriterState pWriterState, EncodingHints pXmlHints )
      throws XMLEncodingException {
    Object lObject = pNode.getObject();
    // A null or non-SpatialCapabilities object fails with IllegalArgumentException, and the
    // message reports the received class or "null".
    if (!( lObject instanceof SpatialCapabilities )) {
      throw new IllegalArgumentException( "Error while encoding the type <http://www.opengis.net/ogc SpatialOperatorsType>"
                                          + "the expected class is [TLcdOGCSpatialOperators] but the received class is ["
                                          + (( lObject != null ) ? lObject.getClass() : null) + "]" );
    }
    SpatialCapabilities lValue = (SpatialCapabilities) lObject;

    // encode the sub-parts
    for (int i = 0; i < lValue.getSpatialOperatorCount(); i++) {
      SpatialOperator lOperand = lValue.getSpatialOperator(i);
      if (lOperand == null) {
        continue;
      }
      // Each operator is passed on its own as the child object, not the whole capabilities value.
      encodeChild( pWriter, pNode, OgcFilterElements.SPATIAL_OPERATOR_ELEMENT, lOperand, pWriterState, pXmlHints );
    }
  }
}
