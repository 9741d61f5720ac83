/* Stand-in for the core SDK class com.luciad.format.xml.xpath.TLcdXMLXPathDecoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.xpath;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;

/**
 * Decoder library for XPath values. XPath strings are read as text with the element's namespace
 * context; the libraries that use them register the unmarshaller of their own XPath element.
 */
public class TLcdXMLXPathDecoderLibrary implements ILcdXMLSchemaBasedDecoderLibrary {
  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    if (aDecoder.getMapping().markConfigured(TLcdXMLXPathDecoderLibrary.class)) {
      doConfigureDecoder(aDecoder);
    }
  }

  protected void doConfigureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
  }
}
