/*
 * Factory that binds QName2 values to the qualified-name element and builds a
 * GenericElementEncoder for them; every value it reports is a fixed constant.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncoderResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.EncoderParent;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcFilterElements;

class GenericElementEncoderFactory implements EncoderFactory {
  @Override
  public ElementEncoder create( EncoderContext pContext,
                                EncoderResolver pOGCResolver,
                                EncoderParent pParentNode,
                                QName2 pElementName,
                                QName2[] pSubElementNames ) {
    // pSubElementNames is dropped, so the encoder receives only the context, resolver, parent and
    // element name.
    return new GenericElementEncoder( pContext, pOGCResolver, pParentNode, pElementName );
  }

  @Override
  public Class getTargetClass() {
    // The target is the QName2 class itself, not an array or a capabilities object.
    return QName2.class;
  }

  @Override
  public QName2 getElementName() {
    return OgcFilterElements.QNAME_ELEMENT;
  }

  @Override
  public QName2[] getSubElementNames() {
    // Returns null, not an empty array, because there are no sub-element names.
    return null;
  }
}
