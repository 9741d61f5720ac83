/*
 * Element encoder that adds nothing to AbstractElementEncoder, so the elements it handles get the
 * base class's default encoding; the shared genericFactory builds it for QName2 values.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.EncoderResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoder.AbstractElementEncoder;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.EncoderParent;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;

@Deprecated
class GenericElementEncoder extends AbstractElementEncoder {
  /**
   * Factory that pairs QName2 targets with the qualified-name element.
   */
  static final EncoderFactory genericFactory = new GenericElementEncoderFactory();

  public GenericElementEncoder( EncoderContext pContext,
                                EncoderResolver pOGCResolver,
                                EncoderParent pParentNode,
                                QName2 pElementName ) {
    super(pContext, pOGCResolver, pParentNode, pElementName);
  }
}
