/* Stand-in for the core SDK class com.luciad.internal.format.gml32.xml.TLinGML32GeometryExportEncoderLibrary, written from its callers in this project. */
package com.luciad.internal.format.gml32.xml;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;

/** Encoder library that writes shapes as GML 3.2 geometries; the GML part registers its geometry marshallers here. */
public class TLinGML32GeometryExportEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {
  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    if (!aEncoder.getNamespacePrefixes().containsKey("http://www.opengis.net/gml/3.2")) {
      aEncoder.registerNamespaceURI("http://www.opengis.net/gml/3.2", "gml", null);
    }
    // the geometry marshallers of the GML part (shapes as gml:Point, LineString, Polygon, Envelope)
    new com.luciad.internal.format.gmlcommon.TLinGMLFeatureEncoderLibrary(null, 32).configureEncoder(aEncoder);
    // and the time objects (temporal operands) as gml:TimeInstant and gml:TimePeriod
    new TLinGML32TimeLibrary().configureEncoder(aEncoder);
  }
}
