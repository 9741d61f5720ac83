/* Stand-in for the core SDK class com.luciad.format.xml.bind.xlink.xml.TLcdXLinkEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.xlink.xml;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;

/** Declares the XLink namespace (prefix xlink) for the attributes that encoders write. */
public class TLcdXLinkEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {
  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    aEncoder.getMapping().registerNamespaceURI(TLcdXLinkDataTypes.NAMESPACE_URI);
  }
}
