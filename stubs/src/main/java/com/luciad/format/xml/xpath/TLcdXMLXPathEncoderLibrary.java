/* Stand-in for the core SDK class com.luciad.format.xml.xpath.TLcdXMLXPathEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.xpath;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;

/**
 * Encoder library for XPath values. The libraries that write XPath elements register their own
 * marshallers (writing the expression text).
 */
public class TLcdXMLXPathEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {
  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    if (aEncoder.getMapping().markConfigured(TLcdXMLXPathEncoderLibrary.class)) {
      doConfigureEncoder(aEncoder);
    }
  }

  protected void doConfigureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
  }
}
