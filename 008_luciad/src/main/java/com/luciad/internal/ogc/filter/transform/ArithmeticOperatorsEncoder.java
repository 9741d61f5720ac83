/*
 * Writes a ScalarCapabilities value as the arithmetic-operators element by handing its
 * simple-arithmetic and function parts to child element encoders through encodeChild. Instances
 * are built by the shared arithmeticFactory, and encode checks the node's object type before any
 * child is written.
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
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

@Deprecated
class ArithmeticOperatorsEncoder extends AbstractElementEncoder {
  /**
   * Shared factory that creates this encoder for ScalarCapabilities targets under the
   * arithmetic-operators element name.
   */
  static final EncoderFactory arithmeticFactory = new ArithmeticOperatorsEncoderFactory();

  public ArithmeticOperatorsEncoder(EncoderContext pContext,
                                    EncoderResolver pOGCResolver,
                                    EncoderParent pParentNode,
                                    QName2 pElementName) {
    super(pContext, pOGCResolver, pParentNode, pElementName);
  }

  /**
   * Fails with IllegalArgumentException when the node holds anything other than a
   * ScalarCapabilities, including null, which the message reports as "null"; nothing is written in
   * that case.
   */
  public void encode( XMLOutput pWriter, EncodingNode pNode, WriterState pWriterState, EncodingHints pXmlHints )
      throws XMLEncodingException {
    Object lObject = pNode.getObject();
    if (!( lObject instanceof ScalarCapabilities )) {
      throw new IllegalArgumentException( "Error while encoding the type <http://www.opengis.net/ogc ArithmeticOperatorsType>"
                                          + "the expected class is [TLcdOGCArithmeticOperators] but the received class is ["
                                          + (( lObject != null ) ? lObject.getClass() : null) + "]" );
    }
    ScalarCapabilities lValue = (ScalarCapabilities) lObject;

    // encode only the sub-parts that have entries
    if (( lValue.getSimpleArithmeticCount() > 0 )) {
      // Each child receives the whole capabilities object rather than a sub-list, so when both the
      // simple-arithmetic count and the function count are zero this method encodes no children at
      // all.
      encodeChild( pWriter, pNode, OgcFilterElements.SIMPLE_ARITHMETIC_ELEMENT, lValue, pWriterState, pXmlHints );
    }
    if (( lValue.getFunctionCount() > 0 )) {
      encodeChild( pWriter, pNode, OgcFilterElements.FUNCTIONS_ELEMENT, lValue, pWriterState, pXmlHints );
    }
  }

}
