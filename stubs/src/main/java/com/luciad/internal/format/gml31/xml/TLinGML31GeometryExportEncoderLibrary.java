/* Stand-in for the core SDK class com.luciad.internal.format.gml31.xml.TLinGML31GeometryExportEncoderLibrary, written from its callers in this project. */
package com.luciad.internal.format.gml31.xml;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;

/** Encoder library that writes shapes as GML 3.1.1 geometries; the GML part registers its geometry marshallers here. */
public class TLinGML31GeometryExportEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {
  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    if (!aEncoder.getNamespacePrefixes().containsKey(TLinGML31Constants.NAMESPACE_URI)) {
      aEncoder.registerNamespaceURI(TLinGML31Constants.NAMESPACE_URI, "gml", null);
    }
    // the geometry marshallers of the GML part (shapes as gml:Point, LineString, Polygon, Envelope)
    new com.luciad.internal.format.gmlcommon.TLinGMLFeatureEncoderLibrary(null, 31).configureEncoder(aEncoder);
  }
}
