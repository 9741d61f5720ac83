/*
 * Builds or fills a SpatialOperator from its element: the operator name comes from an attribute,
 * and each geometry operand comes from a QName child decoded by the qualified-name decoder that
 * initialize looks up. initialize must run before decode, or decodeChild receives a null decoder.
 */
package com.luciad.internal.ogc.filter.transform;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.DecodingContext;
import com.luciad.format.xml.bind.ValueDecoder;
import com.luciad.format.xml.bind.schema.XsdSchema;
import com.luciad.internal.format.xml.bind.schema.decoder.AbstractTypeDecoder;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

/**
 * <code>SpatialOperandDecoder</code> decodes a spatial operand.
 * The names of its geometry operands are decoded with a separate qualified name decoder.
 */

class SpatialOperandDecoder extends AbstractTypeDecoder<SpatialOperator> {
  /**
   * Set only by initialize and null until then.
   */
  private ValueDecoder<QName2> elementDecoder;

  public SpatialOperandDecoder(XsdSchema pXSD) {
    super(pXSD, SpatialOperator.class, null, null, false);
  }

  protected SpatialOperator decode(SpatialOperator pTarget, XMLStreamReader pParser, DecodingContext pContext)
      throws XMLStreamException {
    String lName = readAttribute(pParser, FilterNames.OPERATOR_NAME_ATTRIBUTE);
    // A supplied target is reused as it is, so the name attribute is read but not applied to it.
    SpatialOperator lOperand = (pTarget == null) ? new SpatialOperator(lName) : pTarget;
    if (beginDecoding(lOperand, pParser, pContext)) {
      // For example, a GeometryOperands element holding two QName elements adds two operands: the
      // first nextTag steps into the wrapper and the second steps past its end tag, and several
      // wrappers in a row are all read.
      while (isStartOf(pParser, FilterNames.GEOMETRY_OPERANDS_ELEMENT)) {
        pParser.nextTag();
        while (isStartOf(pParser, FilterNames.QNAME_ELEMENT))
          lOperand.addGeometryOperand((QName2) decodeChild(elementDecoder, pParser, pContext));
        pParser.nextTag();
      }
    }
    return lOperand;
  }

  public void initialize() {
    elementDecoder = findDecoder(SchemaTypeConstants.QNAME_TYPE, QName2.class);
  }

  protected Object decodeValue(Object pTarget, XMLStreamReader pParser, DecodingContext pContext)
      throws XMLStreamException {
    return decode((SpatialOperator)pTarget, pParser, pContext);
  }
}
