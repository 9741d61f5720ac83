/*
 * Decodes the text content of an element into an XPath set on the PropertyName being built,
 * resolving prefixes through the prefix mapping taken from the decoding context. handlesText
 * always returns true. The static factory creates instances for
 * FilterConstants.PROPERTY_NAME_TYPE.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecoderContext;
import com.luciad.format.xml.PrefixMapping;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlDecodingSchema;
import com.luciad.format.xml.XmlDefaults;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.handler.AbstractElementDecoder;
import com.luciad.format.xml.handler.ElementDecoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.internal.ogc.util.decoder.DecoderFactory;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.XPath;

@Deprecated
class PrefixMappingDecoder extends AbstractElementDecoder {

  static DecoderFactory factory = new PrefixMappingDecoderFactory();

  public PrefixMappingDecoder(ElementDecoderProvider aFactory, XmlDecodingSchema aSchema, HandlerContext aDelegate, QName2 aName) {
    super(aFactory, aSchema, aDelegate, aName);
  }

  public void handleText(XmlElement aElement, String aPrefix, DecoderContext aContext) {
    PropertyName name = (PropertyName) getTargetObject(aContext);
    PrefixMapping namespace = (PrefixMapping) aContext.getProperty("PrefixMapping", XmlDefaults.PREFIX_MAPPING);
    // The element text, received as aPrefix, becomes the XPath expression. The target object must
    // already be a PropertyName, or the cast above fails.
    name.setQualifiedName(new XPath(aPrefix, namespace));
  }

  public boolean handlesText(DecoderContext aContext) {
    return true;
  }
}
