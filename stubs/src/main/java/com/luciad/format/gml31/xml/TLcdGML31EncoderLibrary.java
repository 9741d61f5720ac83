/* Stand-in for the core SDK class com.luciad.format.gml31.xml.TLcdGML31EncoderLibrary, written from its callers in this project. */
package com.luciad.format.gml31.xml;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;

/** Encoder library of GML 3.1.1: declares the gml namespace (geometry marshallers are added by the GML part). */
public class TLcdGML31EncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {
  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    if (!aEncoder.getNamespacePrefixes().containsKey("http://www.opengis.net/gml")) {
      aEncoder.registerNamespaceURI("http://www.opengis.net/gml", "gml", "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd");
    }
  }
}
