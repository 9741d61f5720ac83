/*
 * Writes an array of QName2 values as the geometry-operands element, with one geometry-operand
 * child for each non-null entry in array order. The shared geometryOperandsFactory supplies
 * instances, and encode rejects anything that is not a QName2 array before writing.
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

@Deprecated
class GeometryOperandsEncoder extends AbstractElementEncoder {
  static final EncoderFactory geometryOperandsFactory = new ArrayEncoderFactory();

  public GeometryOperandsEncoder(EncoderContext pContext,
                                 EncoderResolver pOGCResolver,
                                 EncoderParent pParentNode,
                                 QName2 pElementName) {
    super(pContext, pOGCResolver, pParentNode, pElementName);
  }

  public void encode( XMLOutput pWriter, EncodingNode pNode, WriterState pWriterState, EncodingHints pXmlHints )
      throws XMLEncodingException {
    Object lObjects = pNode.getObject();
    // A null object or any non-array value, including a single QName2, fails with
    // IllegalArgumentException before any child is written.
    if (!( lObjects instanceof QName2[] )) {
      throw new IllegalArgumentException( "Error while encoding the type <http://www.opengis.net/ogc GeometryOperandsType>"
                                          + "the expected class is [TLcdOGCGeometryOperands] but the received class is ["
                                          + (( lObjects != null ) ? lObjects.getClass() : null) + "]" );
    }
    QName2[] lValue = (QName2[]) lObjects;

    // encode the sub-parts
    for (int i = 0; i < lValue.length; i++) {
      QName2 lObject = lValue[i];
      if (lObject == null) {
        continue;
      }
      // Each name is passed on its own as the child object, so the child encoder sees a single
      // QName2 and never the array.
      encodeChild( pWriter, pNode, OgcFilterElements.GEOMETRY_OPERAND_ELEMENT, lObject, pWriterState, pXmlHints );
    }
  }
}
