/*
 * Factory that pairs ScalarCapabilities with the arithmetic-operators element and builds an
 * ArithmeticOperatorsEncoder for it; the element name, target class and sub-element names it
 * reports are fixed constants.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncoderResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.EncoderParent;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcFilterElements;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

class ArithmeticOperatorsEncoderFactory implements EncoderFactory {
  @Override
  public ElementEncoder create( EncoderContext pContext,
                                EncoderResolver pOGCResolver,
                                EncoderParent pParentNode,
                                QName2 pElementName,
                                QName2[] pSubElementNames ) {
    // pSubElementNames is ignored, so the encoder receives only the context, resolver, parent and
    // element name.
    return new ArithmeticOperatorsEncoder( pContext, pOGCResolver, pParentNode, pElementName );
  }

  @Override
  public Class getTargetClass() {
    return ScalarCapabilities.class;
  }

  @Override
  public QName2 getElementName() {
    return OgcFilterElements.ARITHMETIC_OPERATORS_ELEMENT;
  }

  @Override
  public QName2[] getSubElementNames() {
    // Reports no sub-element names by returning null rather than an empty array, so callers must
    // handle null.
    return null;
  }
}
